/*
 * One order in detail, opened from the order list: its code, date, status and total, and its
 * lines with their variants, quantities and prices. The customer can start a return request
 * (OrderReturnFragment) or cancel the order. A cancel that the backend accepts is published as
 * OrderStatusChanged, the order list reloads, and the reloaded order comes back as
 * OrderDataChanged, which this screen then shows; a refused cancel shows the backend's message.
 */
package com.velvania.shopper.app_modules.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvania.model.OrderItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * Shows one order and keeps it current. The order sits in Compose state, so any assignment redraws
 * the screen: first from the arguments in onCreate, then from each OrderDataChanged event for the
 * same order. The cancel button calls OrderViewModel.cancelOrder, and the answer is observed in
 * onCreateView and turned into a toast, plus a status event on success. The return button opens
 * OrderReturnFragment with the order as currently shown. The Hilt_ base class is the one generated
 * for this entry point, and it supplies the view model.
 */
@AndroidEntryPoint(Fragment::class)
class OrderDetailFragment : Hilt_OrderDetailFragment() {

    companion object {
        /**
         * The order travels as a Serializable under the key "order", which onCreate reads back
         * with the same key.
         */
        fun newInstance(order: OrderItem) = OrderDetailFragment().apply {
            arguments = Bundle().apply { putSerializable("order", order) }
        }
    }

    /**
     * Scoped to this fragment, so its cancelResult belongs to this screen alone.
     */
    private val viewModel: OrderViewModel by viewModels()
    /**
     * Starts as an empty OrderItem, so the screen can compose before the arguments are read.
     */
    private var order by mutableStateOf(OrderItem())
    /**
     * Created in onCreate and disposed in onDestroy, so it lasts as long as the fragment rather
     * than its view.
     */
    private var orderChanged: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, falls back to an empty OrderItem instead of
        // crashing.
        order = arguments?.getSerializable("order") as? OrderItem ?: OrderItem()
        // Switched to the main thread because the handler writes Compose state; events for other
        // order ids are ignored.
        orderChanged = RxBus.listen(Events.OrderDataChanged::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it.order.orderId == order.orderId) order = it.order }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.cancelResult.observe(this) { result ->
            val response = (result as? ResResult.Success)?.result
            if (response?.success == true) {
                RxBus.publish(Events.OrderStatusChanged(order.orderId))
                Toasty.success(requireContext(), R.string.order_cancelled).show()
            } else {
                val message = response?.message.getApiMessage()
                    .ifEmpty { getString(R.string.something_went_wrong_try_again) }
                Toasty.error(requireContext(), message).show()
            }
        }
        return ComposeView(requireContext()).apply {
            // Added over the order list, so it takes the touches that would reach the list.
            isClickable = true
            setContent { OrderDetailScreen() }
        }
    }

    @androidx.compose.runtime.Composable
    private fun OrderDetailScreen() {
        // Reading the state once means this composable redraws on a change, and every row uses the
        // same order.
        val current = order
        Column(modifier = Modifier.fillMaxSize().background(White_1000)) {
            VelvaNiaTopBar(onBackClick = { parentFragmentManager.popBackStack() }, title = R.string.order_detail)
            Column(modifier = Modifier.padding(16.dp)) {
                VelvaNiaText(
                    text = stringResource(R.string.order_code_value, current.orderCode ?: current.orderId),
                    fontWeight = FontWeight.Medium
                )
                VelvaNiaText(text = current.orderDate ?: "")
                VelvaNiaText(text = current.orderStatus ?: "", textColor = Color(ColorsAndBackgrounds.appMainColor))
                VelvaNiaText(text = stringResource(R.string.order_total_value, price(current.totalPrice, current.currency)))
            }
            HorizontalDivider()
            // Weighted so the lines fill the space between the header and the buttons, which stay
            // at the bottom.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // No details gives an empty list rather than a crash.
                items(current.orderDetails ?: arrayListOf()) { line ->
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        VelvaNiaText(text = line.productName ?: "", fontWeight = FontWeight.Medium)
                        // Null and blank variants are dropped, and the variant row appears only if
                        // something remains.
                        val property = listOfNotNull(line.property1, line.property2).filter { it.isNotBlank() }
                        if (property.isNotEmpty()) VelvaNiaText(text = property.joinToString(" "))
                        VelvaNiaText(
                            text = "${line.quantity ?: ""} ${line.stockUnit ?: ""}  " +
                                price((line.sellingPrice ?: 0.0) * (line.sellingCurrencyExchangeRate ?: 1.0) /
                                    (current.exchangeRate ?: 1.0), current.currency)
                        )
                    }
                    HorizontalDivider()
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val colors = ButtonDefaults.buttonColors(containerColor = Color(ColorsAndBackgrounds.appMainColor))
                Button(modifier = Modifier.weight(1f), colors = colors, onClick = { openReturn() }) {
                    VelvaNiaText(text = stringResource(R.string.create_return_request), textColor = White_1000)
                }
                // No confirmation step; the answer arrives on cancelResult.
                Button(modifier = Modifier.weight(1f), colors = colors, onClick = { viewModel.cancelOrder(current.orderId) }) {
                    VelvaNiaText(text = stringResource(R.string.cancel_order), textColor = White_1000)
                }
            }
        }
    }

    private fun openReturn() {
        // Added on the activity's manager, so it stacks over this screen and gets the order as
        // currently shown.
        activity?.supportFragmentManager?.addFragment(OrderReturnFragment.newInstance(order), "OrderReturnFragment")
    }

    private fun price(value: Double?, currency: String?) =
        String.format(Locale("tr", "TR"), "%,." + CustomerValues.virguleCharOrder + "f", value ?: 0.0) +
            " " + (currency ?: "")

    override fun onDestroy() {
        // Disposed first, so no event can write into the order after the fragment is gone.
        orderChanged?.dispose()
        super.onDestroy()
    }
}
