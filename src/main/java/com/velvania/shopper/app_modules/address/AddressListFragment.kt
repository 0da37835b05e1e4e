/*
 * Shows the user's saved addresses, lets each one be edited or deleted from a popup menu, and lets
 * new ones be added. When opened from the cart, it also lets the user pick invoice and delivery
 * addresses and then continue to a payment web view. onCreateView reads the arguments, builds the
 * adapter over the view model's addressList, and wires click listeners, LiveData observers and
 * RxBus subscriptions before asking for the first load. Fetch results arrive through
 * getAddressesResponse, while deletions, additions and updates made elsewhere arrive as RxBus
 * events that change that same shared list before the adapter is notified.
 */
package com.velvania.shopper.app_modules.address

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.anlytics.PreviousPage
import com.velvania.model.data.AddressModel
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.custom_views.DeleteDialogFragment
import com.velvania.shopper.databinding.FragmentAddressListBinding
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.extensions.onSingleClickListener
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.getApiMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddressListFragment : BaseFragment() {

    private var viewModel: AddressListViewModel? = null
    private var viewModelDetail: AddressDetailViewModel? = null
    private var binding: FragmentAddressListBinding? = null
    private var adapter: AddressListAdapter? = null

    /**
     * Filled from the "previous_page" argument in onCreateView and compared with
     * PreviousPage.cart. That comparison picks the adapter mode, decides whether the continue bar
     * appears, and decides whether the loading spinner is shown.
     */
    private var previousPage: String? = ""

    private var paymentUrl: String? = null

    /**
     * These three fields are written only by the adapter's selection callback set up in setViews.
     * Until it fires, both IDs stay null and selectedAddressId does nothing.
     */
    private var selectedInvoiceID: String? = null
    private var selectedDeliveryID: String? = null
    private var isAddressChange: Boolean? = false

    companion object {

        /**
         * Either value may be null; they are stored under the keys that onCreateView and the
         * continue button's listener read back.
         */
        fun newInstance(previousPage: String? = null, paymentUrl: String? = null): AddressListFragment {
            val fragment = AddressListFragment()
            val args = Bundle()
            args.putString("previous_page", previousPage)
            args.putString("payment_url", paymentUrl)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null address opens nothing. The lambda given to the delete dialog shows the loader and
     * asks the view model to fetch the list again, so the refreshed data comes back through the
     * getAddressesResponse observer.
     */
    private fun deleteAddressItem(address: AddressModel?) {
        if (address == null) return
        activity?.apply {
            DeleteDialogFragment.newInstance(address) {
                showLoading()
                viewModel?.getAddresses()
                adapter?.notifyDataSetChanged()
            }
                .show(supportFragmentManager, "DeleteDialogFragment")
        }
    }

    /**
     * Called with null by the add button and with an existing item by the edit menu entry.
     */
    private fun openAddressDetail(address: AddressModel?) {
        activity?.apply {
            supportFragmentManager.addFragment(
                AddressDetailFragment.newInstance(address),
                "NewAddressDetailFragment",
                enter = R.anim.slide_in_right_medium,
                exit = R.anim.slide_out_right_medium)
        }
    }

    /**
     * Passed to the adapter as a function reference, so each row opens its own menu anchored at
     * the tapped view.
     */
    fun openAddressMenu(view: View, item: AddressModel?, position: Int) {

        // Local to this popup, so the 700 ms guard only compares clicks made within the same menu
        // instance.
        var lastClick: Long = 0

        val popup = PopupMenu(context, view, Gravity.END, 0, R.style.PopupMenu)
        popup.setOnMenuItemClickListener {
            // Ignore clicks that come within 700 ms of the previous one
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick < 700L) return@setOnMenuItemClickListener true
            lastClick = currentTime

            // Edit and delete consume the click by returning true; any other item returns false.
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.address_edit -> {
                    openAddressDetail(item)
                    true
                }
                R.id.address_delete -> {
                    deleteAddressItem(item)
                    true
                }
                else -> false
            }
        }

        popup.inflate(R.menu.menu_address_item)
        popup.show()
    }

    /**
     * Acts only when InitConstants.adressayfasiniwebviewgoster is "0" and both IDs have been
     * picked. The real IDs go to setOrderAddress first. If isAddressChange is false, the values
     * kept in CustomerSelectedAddressId are then overwritten with the string "false". For example,
     * a pick of "12"/"15" with change false sends "12"/"15" to the order but leaves both stored
     * fields as "false".
     */
    private fun selectedAddressId() {
        if (InitConstants.adressayfasiniwebviewgoster == "0") {
            if (selectedInvoiceID == null || selectedDeliveryID == null) return

            CustomerSelectedAddressId.apply {
                invoice = selectedInvoiceID
                delivery = selectedDeliveryID
                viewModelDetail?.setOrderAddress(selectedInvoiceID ?: "", selectedDeliveryID ?: "")
                if (isAddressChange == false) {
                    invoice = "false"
                    delivery = "false"
                }
            }
        }
    }

    private fun setListeners() {
        binding?.apply {
            // The order matters here: the selection is saved first, then the payment URL is read
            // from the arguments and passed as the "url" extra, and finally this fragment is
            // popped off the back stack.
            rlApply.setOnClickListener {
                selectedAddressId()
                paymentUrl = arguments?.getString("payment_url")
                Logger.i(" içerisinde paymentUrl -> $paymentUrl")
                activity?.let { activity ->
                    val intent = Intent(activity, BuyWebviewActivity::class.java)
                    intent.putExtra("url", paymentUrl)
                    startActivity(intent)
                    parentFragmentManager.popBackStack()
                }

            }
            addAddressMCV.onSingleClickListener {
                openAddressDetail(null)
            }
        }
    }

    private fun setObservers() {
        viewModel?.apply {
            // On success, the continue bar is shown only when the list is non-empty and the screen
            // was opened from the cart. Either way the adapter is refreshed over the already
            // shared list.
            getAddressesResponse.observe(this@AddressListFragment, Observer { response ->
                if (response != null && response.success) {
                    Logger.i("$previousPage Dan geldi.")

                    if (response.list.size > 0 && previousPage == PreviousPage.cart) {
                        binding?.btnContinue?.background = ColorsAndBackgrounds.cartBuyButtonBackground
                        binding?.rlApply?.visibility = View.VISIBLE
                    }

                    adapter?.notifyDataSetChanged()
                } else {
                    // The code comes from the first message. A null response or an empty message
                    // list gives "", which falls to the retry dialog.
                    val errorCode = response?.message?.firstOrNull()?.code ?: ""
                    when (errorCode) {
                        "AUI011" -> {
                            binding?.addressNotFoundImageView?.setColorFilter(ColorsAndBackgrounds.appMainColor)
                            binding?.addressNotFoundImageView?.show()
                            binding?.addressNotFoundTextView?.show()
                            return@Observer
                        }
                        else -> {
                            context?.let {
                                val customDialog = CustomDialog(it)
                                customDialog.setPositiveButtonText(it.getString(R.string.try_again))
                                customDialog.setNegativeButtonText(it.getString(R.string.cancel))
                                // Retry fetches again, so its result re-enters this same observer.
                                // Cancel leaves the screen, and the dialog cannot be dismissed any
                                // other way.
                                customDialog.setPositiveButtonClick {
                                    customDialog.dismiss()
                                    viewModel?.getAddresses()
                                }
                                customDialog.setNegativeButtonClick {
                                    customDialog.dismiss()
                                    this@AddressListFragment.onBackPressed()
                                }
                                customDialog.setMyTitle(it.getString(R.string.warning))
                                customDialog.setContent((response?.message).getApiMessage())
                                customDialog.setCancelable(false)
                                customDialog.show()
                            }
                        }
                    }

                }
                hideLoading()
                Logger.i("adres sayısı: ${response?.list?.size}")

            })

            // When opened from the cart, a true value never shows the spinner, but a false value
            // still calls hideLoading.
            loading.observe(this@AddressListFragment, Observer {
                if (it == true) {
                    Logger.i("previousPage result: $previousPage")
                    if (previousPage != PreviousPage.cart) {
                        showLoading()
                    }
                } else
                    hideLoading()

            })
        }
    }

    private fun setRxListeners() {
        // Finds the deleted address by id and removes it from the view model's list in place, then
        // refreshes the whole adapter. If no id matches (the list was already fetched again),
        // nothing is removed.
        val rxAddressDeleted = RxBus.listen(Events.AddressDeleted::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.i("rxAddressDeleted")

                val selectedIndex = viewModel?.addressList?.indexOfFirst { item -> item?.id == it?.addressId } ?: -1
                if (selectedIndex >= 0) viewModel?.addressList?.removeAt(selectedIndex)
                adapter?.notifyDataSetChanged()

            }, {
                Logger.e("rxAddressDeleted error: ${it.message}")
            })
        // Each subscription is handed to addToComposite so the base fragment holds it together
        // with the others.
        addToComposite(rxAddressDeleted)

        val rxAddressAdded = RxBus.listen(Events.AddressAdded::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.i("RxAddressAdded tetiklendi Adresler çekilecek.")
                // An addition is handled by fetching the full list again rather than inserting the
                // new item locally.
                viewModel?.getAddresses()
            }, {
                Logger.i("rxAddressDeleted error")
            })
        addToComposite(rxAddressAdded)

        val rxAddressUpdated = RxBus.listen(Events.AddressUpdated::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.i("AddressUpdated tetiklendi Adres güncellenecek.")
                // Replaces the matching entry with the event's data and redraws only that row, so
                // the index found here is also the one notified.
                val selectedIndex = viewModel?.addressList?.indexOfFirst { item -> item?.id == it?.data?.id } ?: -1
                viewModel?.addressList?.set(selectedIndex, it.data)
                adapter?.notifyItemChanged(selectedIndex)
            }, {
                Logger.i("rxAddressDeleted error")
            })
        addToComposite(rxAddressUpdated)
    }

    private fun setViews() {
        setTitle(getString(R.string.my_addresses))
        // Both branches give the adapter the same addressList reference the view model keeps. That
        // is why the Rx handlers only need to change that list and call notify.
        adapter = if (previousPage == PreviousPage.cart) {
            AddressListAdapter(PreviousPage.cart, viewModel?.addressList, ::openAddressMenu)
        } else AddressListAdapter(PreviousPage.myAddress, viewModel?.addressList, ::openAddressMenu)
        // The adapter reports the chosen invoice ID, delivery ID and change flag, which are kept
        // until the continue button reads them.
        adapter?.setSelectedAddressID { invoice, delivery, change ->
            selectedInvoiceID = invoice
            selectedDeliveryID = delivery
            isAddressChange = change
            Logger.i("Lambda get invoice $invoice, delivery $delivery")
        }
        adapter?.openLoadAnimation(3)

        val linearLayoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = this@AddressListFragment.adapter
        }
        binding?.addAddressText?.setTextColor(ColorsAndBackgrounds.appMainColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they live as long as it does.
        viewModel = ViewModelProvider(this).get(AddressListViewModel::class.java)
        viewModelDetail = ViewModelProvider(this).get(AddressDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val act = activity
        if (act is MainActivity)
            act.hideBottomNav()

        AnalyticsFunctions.screen("adreslerim")

        // Must be read before setViews, because the adapter mode and the loading behaviour depend
        // on it.
        previousPage = arguments?.getString("previous_page")

        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.fragment_address_list,
            container, false)

        // The list is requested only after the adapter, listeners, observers and Rx subscriptions
        // are all in place.
        setViews()
        setListeners()
        setObservers()
        setRxListeners()

        viewModel?.getAddresses()

        // The inflated root is passed through setChildFragmentView, and its result is what gets
        // returned.
        return binding?.root?.let { setChildFragmentView(it) }
    }

    /**
     * Drops the view model, binding and adapter references and brings back the bottom navigation
     * that onCreateView hid.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
        binding = null
        adapter = null

        val act = activity
        if (act is MainActivity)
            act.showBottomNav()
    }

}
