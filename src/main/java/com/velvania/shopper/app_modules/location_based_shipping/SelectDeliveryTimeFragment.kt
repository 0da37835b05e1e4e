/*
 * Picks the delivery time: the slots of the chosen area come from the backend through
 * SelectDeliveryTimeViewModel, one row per slot (date and time); a tap sends the slot, and once it
 * is set it is kept as the customer's delivery time (the home row hears of it on RxBus) and the
 * picker closes. No slots shows the empty text.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

/**
 * The view model is created once per fragment in onCreate, while the observers below are tied to
 * viewLifecycleOwner, so each new view gets its own observers and the old ones go away with the
 * old view.
 */
class SelectDeliveryTimeFragment : BaseFragment() {

    private lateinit var viewModel: SelectDeliveryTimeViewModel
    /**
     * Holds the last tapped slot's text, its date and time joined by one space ("D" and "T" give
     * "D T"). It becomes deliveryTimeDesc only when the set answer succeeds, so a failed set keeps
     * the earlier description.
     */
    private var picked = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SelectDeliveryTimeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_select_delivery_time, container, false)
        setTitle(getString(R.string.select_delivery_time))
        val list = view.requireViewById<ListView>(R.id.delivery_time_list)
        val empty = view.requireViewById<TextView>(R.id.delivery_time_empty)

        // Any value other than true, null included, hides the loading indicator.
        viewModel.loading.observe(viewLifecycleOwner) { if (it == true) showLoadingWithVisibleContent() else hideLoading() }
        viewModel.availableDeliveryTimesResponse.observe(viewLifecycleOwner) { result ->
            val slots = (result as? ResResult.Success)?.result?.deliveryTimes.orEmpty()
            empty.visibility = if (slots.isEmpty()) View.VISIBLE else View.GONE
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, slots.map { "${it.date} ${it.time}" })
            // The listener closes over this answer's slots, so position indexes the same list the
            // adapter shows. A later answer replaces both together.
            list.setOnItemClickListener { _, _, position, _ ->
                picked = "${slots[position].date} ${slots[position].time}"
                // A null date is sent as an empty string, together with the slot's id.
                viewModel.setDeliveryTimeWrapper(slots[position].date.orEmpty(), slots[position].id)
            }
        }
        viewModel.setDeliveryTimeResponse.observe(viewLifecycleOwner) { result ->
            val answer = (result as? ResResult.Success)?.result
            // Only an explicit success of true counts. An Error result gives a null answer with no
            // message, so nothing is shown for it.
            if (answer?.success == true) {
                CustomerValues.deliveryTimeDesc = picked
                // The description is stored before the event is published, so a listener that
                // reads CustomerValues already sees the new time.
                RxBus.publish(Events.DeliveryTimeSelected())
                Toasty.success(requireContext(), answer.message.getApiMessage()).show()
                parentFragmentManager.popBackStack()
            } else if (answer?.message != null) {
                Toasty.error(requireContext(), answer.message.getApiMessage()).show()
            }
        }
        // The slots are asked for each time the view is created, so coming back to the picker
        // reloads them.
        viewModel.getAvailableDeliveryTimesWrapper()
        return setChildFragmentView(view)
    }
}
