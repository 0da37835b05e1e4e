/*
 * Picks the delivery area: the city, town and district lists come from the backend through
 * SelectDeliveryAddressAreaViewModel (each list loads when the level above is picked). Confirming
 * sends the area; once it is set, it is kept as the customer's area (the home row and lists hear of
 * it on RxBus) and the delivery-time picker opens in this screen's place. A failed
 * request shows its message.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import com.velvania.model.response.LocationItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

class SelectDeliveryAddressAreaFragment : BaseFragment() {

    private lateinit var viewModel: SelectDeliveryAddressAreaViewModel
    /**
     * These lists are replaced together with their spinner adapters, so a spinner position indexes
     * the list of the same level.
     */
    private var cities: List<LocationItem> = emptyList()
    private var towns: List<LocationItem> = emptyList()
    private var districts: List<LocationItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so codes and names chosen here live as long
        // as the fragment does.
        viewModel = ViewModelProvider(this)[SelectDeliveryAddressAreaViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_select_delivery_address_area, container, false)
        setTitle(getString(R.string.select_delivery_area))
        val city = view.requireViewById<Spinner>(R.id.city_spinner)
        val town = view.requireViewById<Spinner>(R.id.town_spinner)
        val district = view.requireViewById<Spinner>(R.id.district_spinner)

        viewModel.loading.observe(viewLifecycleOwner) { if (it == true) showLoadingWithVisibleContent() else hideLoading() }
        // Each list response clears loading and refills its spinner. A null list gives an empty
        // spinner.
        viewModel.getCitiesResponse.observe(viewLifecycleOwner) {
            viewModel.loading.value = false
            cities = it.list.orEmpty()
            // A spinner given a non-empty adapter selects and reports its first item. So filling
            // the cities loads the first city's towns, and that in turn loads the first town's
            // districts.
            fill(city, cities)
        }
        viewModel.getTownsResponse.observe(viewLifecycleOwner) {
            viewModel.loading.value = false
            towns = it.list.orEmpty()
            fill(town, towns)
        }
        viewModel.getDistrictsResponse.observe(viewLifecycleOwner) {
            viewModel.loading.value = false
            districts = it.list.orEmpty()
            fill(district, districts)
            // A town without districts keeps no district of the town chosen before.
            if (districts.isEmpty()) {
                viewModel.districtCode.value = null
                viewModel.districtName = ""
            }
        }
        city.onItemSelectedListener = picked {
            // getOrNull ignores positions outside the current list. A city with a null code clears
            // cityCode, which makes confirming do nothing, and asks for towns with an empty code.
            cities.getOrNull(it)?.let { item ->
                viewModel.cityCode.value = item.code
                viewModel.cityName = item.name.orEmpty()
                viewModel.getTowns(item.code.orEmpty())
            }
        }
        town.onItemSelectedListener = picked {
            towns.getOrNull(it)?.let { item ->
                viewModel.townCode.value = item.code
                viewModel.townName = item.name.orEmpty()
                viewModel.getDistricts(item.code.orEmpty())
            }
        }
        district.onItemSelectedListener = picked {
            districts.getOrNull(it)?.let { item ->
                viewModel.districtCode.value = item.code
                viewModel.districtName = item.name.orEmpty()
            }
        }
        // The area is stored only after the backend accepts it. A null district code is stored as
        // an empty string. The old delivery time description is cleared, and the time picker is
        // opened after this screen leaves the back stack.
        viewModel.setLocationResponse.observe(viewLifecycleOwner) { result ->
            val answer = (result as? ResResult.Success)?.result
            if (answer?.success == true) {
                CustomerValues.selectedCityCode = viewModel.cityCode.value.orEmpty()
                CustomerValues.selectedCityName = viewModel.cityName
                CustomerValues.selectedTownCode = viewModel.townCode.value.orEmpty()
                CustomerValues.selectedTownName = viewModel.townName
                CustomerValues.selectedDistrictCode = viewModel.districtCode.value.orEmpty()
                CustomerValues.selectedDistrictName = viewModel.districtName
                CustomerValues.deliveryTimeDesc = ""
                RxBus.publish(Events.UpdateDeliveryAddressArea())
                parentFragmentManager.popBackStack()
                activity?.supportFragmentManager?.addFragment(SelectDeliveryTimeFragment(), "SelectDeliveryTimeFragment")
            } else if (answer?.message != null) {
                Toasty.error(requireContext(), answer.message.getApiMessage()).show()
            }
        }
        view.requireViewById<Button>(R.id.confirm_area_button).setOnClickListener {
            // Confirming needs both a city code and a town code. The district is optional and is
            // sent as null when there is none.
            val cityCode = viewModel.cityCode.value ?: return@setOnClickListener
            val townCode = viewModel.townCode.value ?: return@setOnClickListener
            viewModel.setLocationWrapper(cityCode = cityCode, townCode = townCode, districtCode = viewModel.districtCode.value)
        }
        // The customer's country code is used, with "TR" when it is empty.
        val country = CustomerValues.countryGeoCode.ifEmpty { "TR" }
        viewModel.countryCode.value = country
        viewModel.getCities(country)
        return setChildFragmentView(view)
    }

    private fun fill(spinner: Spinner, items: List<LocationItem>) {
        // The spinner shows names only, with null names shown as empty strings, one row for each
        // item in the same order.
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items.map { it.name.orEmpty() })
    }

    /**
     * Turns a position callback into a spinner listener. When nothing is selected, it does
     * nothing.
     */
    private fun picked(onPick: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPick(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
