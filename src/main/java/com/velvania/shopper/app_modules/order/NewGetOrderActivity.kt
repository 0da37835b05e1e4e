/*
 * Shows the customer's orders for a chosen time range and lets them open an order's details or add
 * its items to the cart again. NewGetOrderViewModel loads orders. Its results are collected into
 * orderList, which the NewGetOrderAdapter shares by reference and redraws after
 * notifyDataSetChanged. A spinner inside a sliding filter panel picks the range and saves its
 * index under "position" in Share, which holds the range shown (the first one when the screen
 * opens). An OrderStatusChanged event on RxBus reloads that range, and the refreshed order is then
 * published as OrderDataChanged so an open detail screen can update.
 */
package com.velvania.shopper.app_modules.order

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.velvania.model.OrderItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.databinding.ActivityNewGetOrdersBinding
import com.velvania.shopper.databinding.ItemOrderTimeItemBinding
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.collectIn
import com.velvania.shopper.util.edgeToEdge
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.extensions.composeScope
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

@AndroidEntryPoint(SimpleActionBarBaseActivity::class)
class NewGetOrderActivity : Hilt_NewGetOrderActivity() {

    @Inject lateinit var baseRepository: BaseRepository

    private lateinit var childBinding: ActivityNewGetOrdersBinding
    /**
     * Horizontal offset used by both panel animations; it is read once from linearCenter's width
     * in onCreate.
     */
    private var transition: Float = 0f

    /**
     * The adapter holds this same instance, so the list is only cleared and refilled in place,
     * never reassigned; a new list would not reach the adapter.
     */
    private var orderList: ArrayList<OrderItem> = ArrayList()

    /**
     * Property initializers run in declaration order, so orderList already exists here; the first
     * listener opens an order's details and the second re-adds its items to the cart.
     */
    private var adapter: NewGetOrderAdapter =
        NewGetOrderAdapter(
            orderList,
            object : NewGetOrderAdapterListener {
                override fun onClickListener(order: OrderItem) {
                    orderDetail(order)
                }
            },
            object : NewGetOrderAdapterListener {
                override fun onClickListener(order: OrderItem) {
                    repeatOrder(order)
                }
            },
        )

    /**
     * Set when a status-change event triggers a reload; readyOrderList consumes it once and resets
     * it to blank.
     */
    private var currentActiveOrderId = ""

    private val viewModel: NewGetOrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childBinding = ActivityNewGetOrdersBinding.inflate(layoutInflater)
        setChildBindingView(childBinding.root)
        edgeToEdge(this, getBinding().simpleActionBarContainer)
        transition = childBinding.linearCenter.width.toFloat()

        AnalyticsFunctions.screen("siparisler")

        setCustomActionBar(getString(R.string.my_orders), true)
        setCustomActionBarRightText(
            rightImage = AppCompatResources.getDrawable(this, R.drawable.ic_filter),
            rightListener = { visibleWithAnimation() }
        )

        // Registers the bus subscription with addToComposite rather than keeping it in a field.
        addToComposite(rxOrderCanceled())

        childBinding.recyclerviewOrders.setHasFixedSize(true)
        childBinding.recyclerviewOrders.layoutManager = LinearLayoutManager(this)
        childBinding.recyclerviewOrders.adapter = adapter

        setTimeFilter()

        // The first load always uses the first time filter with the third argument false, matching
        // the spinner's initial selection of 0.
        viewModel.loadOrders(
            viewModel.timeFilters[0].startTime,
            viewModel.timeFilters[0].endTime,
            false,
        )


        // Tapping linearStart slides the filter panel away without changing the filter.
        childBinding.linearStart.setOnClickListener {
            goneWithAnimation()
        }

        uiState()
    }

    private fun uiState() {

        viewModel.orders.collectIn(this) {
            when (it) {
                is ResResult.Success -> {
                    // During an archive fetch, results are appended instead of replacing the list;
                    // the list is sorted and shown only once needFetchArchive is false, so a
                    // multi-step load appears as one combined list.
                    if (!viewModel.fetchingArchive) orderList.clear()
                    orderList.addAll(it.result.list)
                    if (!viewModel.needFetchArchive) readyOrderList()
                    Logger.i("Tüm siparişler çekildi ve listelenecek.")
                }

                is ResResult.Error -> {
                    Logger.e("siparişlerin yüklenmesi serivisi error : ${it.message}")
                    // Re-enables the spinner, which every load disables, so the user can pick a
                    // range again after a failure.
                    childBinding.spinnerTime.isEnabled = true
                    clearOrders()
                    hideLoading()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.something_went_wrong_try_again),
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {

                }
            }
        }
    
        // A null value is ignored; each non-null result, one per addToCart call, shows its own
        // snackbar or toast.
        viewModel.addToCartResponse.collectIn(this) {
            if (it != null) {
                if (it.success) {
                    val snackBar: Snackbar =
                        Snackbar.make(
                            this.findViewById(android.R.id.content),
                            getString(R.string.product_added_cart),
                            Snackbar.LENGTH_LONG,
                        )
                    snackBar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
                    snackBar.setActionTextColor(getColor(R.color.white))
                    snackBar.setAction(getString(R.string.go_to_cart)) {
                        val intent = Intent(this, MainActivity::class.java)
                        // MainActivity reads this extra to open the basket menu.
                        intent.putExtra("will_menu_navigate", R.id.basket)
                        startActivity(intent)
                    }
                    snackBar.show()
                } else {
                    // If the response has no message, the toast shows an empty string.
                    Toast.makeText(
                        applicationContext,
                        it.message?.getApiMessage() ?: "",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun clearOrders() {
        orderList.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * On each OrderStatusChanged event, remembers the order id and reloads orders on the main
     * thread. The range is the one shown, whose index is saved in Share, and the third argument is
     * true for any range but the first.
     */
    private fun rxOrderCanceled(): Disposable {
        return RxBus.listen(Events.OrderStatusChanged::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showLoading()
                currentActiveOrderId = it.orderId
                val pos = Share.getInt("position", 0)
                viewModel.loadOrders(
                    viewModel.timeFilters[pos].startTime,
                    viewModel.timeFilters[pos].endTime,
                    pos != 0
                )
            }
    }

    private fun orderDetail(order: OrderItem) {
        if (InitConstants.orderDetailUrl.isNotEmpty()) {
            // The backslash makes these literal "${...}" placeholders rather than Kotlin
            // templates; a null orderCode is replaced with an empty string.
            val url: String = InitConstants.orderDetailUrl
                .replace("\${order_code}", order.orderCode ?: "")
                .replace("\${customer_email}", CustomerValues.customerEmail)

            // With a configured URL the details open as a web page; otherwise the native
            // OrderDetailFragment receives the whole OrderItem.
            supportFragmentManager.addFragment(
                WebViewFragment.newInstance(url),
                "WebViewFragment"
            )
        } else
            supportFragmentManager.addFragment(
                OrderDetailFragment.newInstance(order),
                "OrderDetailFragment"
            )
    }

    /**
     * pos is shared by the adapter's row views and the click listener: it marks the checked row
     * and is updated on selection. The spinner starts disabled and is re-enabled by readyOrderList
     * or the error branch.
     */
    private fun setTimeFilter() {
        var pos = 0
        childBinding.spinnerTime.isEnabled = false
        val list: ArrayList<String> = ArrayList()
        for (item in viewModel.timeFilters) list.add(item.name)

        val adapter =
            object : ArrayAdapter<String>(
                this,
                0,
                list
            ) {
                // convertView is ignored and every row is inflated fresh; only the row at pos gets
                // the visible, tinted check icon.
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val binding = ItemOrderTimeItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )

                    binding.filterText.text = getItem(position)
                    if (position == pos) {
                        binding.checkIcon.show()
                        binding.checkIcon.backgroundTintList = AppCompatResources.getColorStateList(
                            context,
                            R.color.app_main_color
                        )
                    }
                    return binding.root
                }

                // The closed spinner view uses the same layout and check rule as the drop-down
                // rows.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val binding = ItemOrderTimeItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    binding.filterText.text = getItem(position)
                    if (position == pos) {
                        binding.checkIcon.show()
                        binding.checkIcon.backgroundTintList = AppCompatResources.getColorStateList(
                            context,
                            R.color.app_main_color
                        )
                    }
                    return binding.root
                }
            }

        childBinding.spinnerTime.setAdapter(adapter)
        childBinding.spinnerTime.setSelection(pos)
        Share.put("position", pos)

            // Selecting index 2, for example, loads filter 2's start and end with the third
            // argument true, since only index 0 passes false. It then saves 2 under "position",
            // hides the panel and moves the check mark.
            childBinding.spinnerTime.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    showLoading()
                    childBinding.spinnerTime.isEnabled = false
                    viewModel.loadOrders(
                        viewModel.timeFilters[position].startTime,
                        viewModel.timeFilters[position].endTime,
                        position != 0
                    )
                    Share.put("position", position)
                    goneWithAnimation()
                    if (position != pos) {
                        pos = position
                        adapter.notifyDataSetChanged()
                    }
                    // The spinner stays disabled until the new load finishes and readyOrderList
                    // enables it.
                    childBinding.spinnerTime.isEnabled = false
                }
    }

    /**
     * Calls addToCart once per line item, so an order with three items produces three
     * addToCartResponse results; a null orderDetails adds nothing.
     */
    private fun repeatOrder(it: OrderItem) {
        it.orderDetails?.forEach { orderDetailItem ->
            viewModel.addToCart(orderDetailItem)
        }
    }

    private fun readyOrderList() {
        // The ids are compared as numbers, so the newest order comes first whatever the ids'
        // length.
        orderList.sortByDescending { it.orderId.toLongOrNull() }
        adapter.notifyDataSetChanged()

        Log.d("TAG", "readyOrderList: orderList $orderList")

        if (orderList.isNotEmpty()) childBinding.emptyOrder.gone()
        else {
            // An empty result composes NewGetOrderEmptyScreen, with a no-op callback, into
            // emptyOrder before showing it.
            childBinding.emptyOrder.composeScope {
                NewGetOrderEmptyScreen { }
            }
            childBinding.emptyOrder.show()
        }
        childBinding.spinnerTime.isEnabled = true
        hideLoading()
        // Only a reload started by a status-change event republishes the matching order. The id is
        // cleared whether or not a match was found, so later ordinary loads publish nothing.
        if (currentActiveOrderId.isNotBlank()) {
            val activeOrder = orderList.find { it.orderId == currentActiveOrderId }
            if (activeOrder != null) {
                Logger.i("Servis sorgusundan dönen güncel order detay nesnesi rx ile detay sayfasına gönderiliyor...")
                RxBus.publish(Events.OrderDataChanged(activeOrder))
            }
            currentActiveOrderId = ""
        }
    }


    /**
     * Slides the panel to +transition while fading it out, then sets it GONE so it takes no space
     * and ignores touches.
     */
    private fun goneWithAnimation() {
        childBinding.linearCenter.animate()
            .translationX(transition)
            .alpha(0.0f)
            .setDuration(400)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    childBinding.linearCenter.visibility = View.GONE
                }
            })
    }

    /**
     * translationX is an absolute position, so this moves the panel to -transition, not back by
     * one step; it is made visible at the start so the fade-in can be seen.
     */
    private fun visibleWithAnimation() {
        childBinding.linearCenter.animate()
            .translationX(-transition)
            .alpha(1.0f)
            .setDuration(400)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    childBinding.linearCenter.visibility = View.VISIBLE
                }

            })
    }

    /**
     * Fragments added for order details are popped one at a time before back closes the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else
            super.onBackPressed()

    }


}
