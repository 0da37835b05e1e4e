/*
 * The address form: a new address (no argument) or an existing one to edit. The customer fills
 * the title, name, surname, phone and address and picks the city, town and district from the
 * backend's lists (each list loads when the level above is picked). Saving checks that the
 * required fields are filled, sends the address and, once the backend has saved it, goes back;
 * the lists hear of it on RxBus. A refused save shows the backend's message.
 */
package com.velvania.shopper.app_modules.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import com.velvania.model.data.AddressModel
import com.velvania.model.response.LocationItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

/**
 * Shows the address form, as a new address when the "address" argument holds no AddressModel and
 * as an edit otherwise. The three location spinners load in a chain: cities at view creation, then
 * the towns of the picked city, then the districts of the picked town. Each answer refills its
 * spinner and preselects the edited address's code. Save reads the five text fields and the
 * spinners' selected positions into an AddressModel, and the saveAddressResponse observer either
 * pops the back stack or shows a toast.
 */
class AddressDetailFragment : BaseFragment() {

    private lateinit var viewModel: AddressDetailViewModel
    /**
     * These lists are kept in the same order the spinners show, so a spinner position indexes
     * straight into them, both when a pick loads the next level and when save reads the codes.
     */
    private var cities: List<LocationItem> = emptyList()
    private var towns: List<LocationItem> = emptyList()
    private var districts: List<LocationItem> = emptyList()

    companion object {
        // The key is put even when address is null; getSerializable then gives null and the form
        // opens as new.
        fun newInstance(address: AddressModel?): AddressDetailFragment = AddressDetailFragment().apply {
            arguments = Bundle().apply { putSerializable("address", address) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so its LiveData and requests
        // outlive a view rebuild.
        viewModel = ViewModelProvider(this)[AddressDetailViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_address_detail, container, false)
        @Suppress("DEPRECATION")
        val address = arguments?.getSerializable("address") as? AddressModel
        setTitle(getString(if (address == null) R.string.add_new_address else R.string.edit))
        // Maps each view id to its EditText, already filled from the address (empty text when
        // new). Save checks every value for blank and reads each one by id, so a new required text
        // field needs an entry here.
        val fields = mapOf(
            R.id.address_title_input to address?.title, R.id.name_input to address?.name,
            R.id.surname_input to address?.surname, R.id.phone_input to address?.phone,
            R.id.address_input to address?.address
        ).mapValues { (id, value) -> view.requireViewById<EditText>(id).apply { setText(value.orEmpty()) } }
        val city = view.requireViewById<Spinner>(R.id.city_spinner)
        val town = view.requireViewById<Spinner>(R.id.town_spinner)
        val district = view.requireViewById<Spinner>(R.id.district_spinner)

        // Each observer replaces its list before filling the spinner, so the listeners and save
        // index the same list that is shown.
        viewModel.getCitiesResponse.observe(viewLifecycleOwner) {
            cities = it.list.orEmpty()
            fill(city, cities, address?.city_code)
        }
        viewModel.getTownsResponse.observe(viewLifecycleOwner) {
            towns = it.list.orEmpty()
            fill(town, towns, address?.town_code)
        }
        viewModel.getDistrictsResponse.observe(viewLifecycleOwner) {
            districts = it.list.orEmpty()
            fill(district, districts, address?.district_code)
        }
        // getOrNull ignores positions outside the current list; a pick, including the selection a
        // spinner reports once filled, loads the next level for that item's code.
        city.onItemSelectedListener = picked { cities.getOrNull(it)?.code?.let { code -> viewModel.getTowns(code) } }
        town.onItemSelectedListener = picked { towns.getOrNull(it)?.code?.let { code -> viewModel.getDistricts(code) } }
        // An empty countryGeoCode falls back to "TR"; save uses the same fallback for
        // country_code.
        viewModel.getCities(CustomerValues.countryGeoCode.ifEmpty { "TR" })

        // Loading is hidden before branching, so it clears whether the save succeeded or not; a
        // null response (failed request) also takes the error branch.
        viewModel.saveAddressResponse.observe(viewLifecycleOwner) { response ->
            hideLoading()
            if (response?.success == true) {
                parentFragmentManager.popBackStack()
            } else {
                Toasty.error(requireContext(), response?.message.getApiMessage().ifEmpty { getString(R.string.unsuccessful) }).show()
            }
        }
        view.requireViewById<Button>(R.id.save_address_button).setOnClickListener {
            // Stops before any loading is shown when a text field is blank or the city or town
            // list has not arrived; districts are not checked, so district_code can go out null.
            if (fields.values.any { it.text.isBlank() } || cities.isEmpty() || towns.isEmpty()) {
                Toasty.warning(requireContext(), getString(R.string.required_field_cannot_be_empty)).show()
                return@setOnClickListener
            }
            showLoadingWithVisibleContent()
            // A null id (new address) makes the view model call addAddress; an edit keeps its id,
            // say "42", and goes to updateAddress.
            viewModel.saveAddress(
                AddressModel(
                    id = address?.id,
                    title = fields.getValue(R.id.address_title_input).text.toString(),
                    name = fields.getValue(R.id.name_input).text.toString(),
                    surname = fields.getValue(R.id.surname_input).text.toString(),
                    phone = fields.getValue(R.id.phone_input).text.toString(),
                    address = fields.getValue(R.id.address_input).text.toString(),
                    country_code = CustomerValues.countryGeoCode.ifEmpty { "TR" },
                    city_code = cities.getOrNull(city.selectedItemPosition)?.code,
                    town_code = towns.getOrNull(town.selectedItemPosition)?.code,
                    district_code = districts.getOrNull(district.selectedItemPosition)?.code
                )
            )
        }
        return setChildFragmentView(view)
    }

    private fun fill(spinner: Spinner, items: List<LocationItem>, selectedCode: String?) {
        // The spinner shows names only; codes stay in items, at the same positions.
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items.map { it.name.orEmpty() })
        // When no item's code matches (index is -1), no selection is set and the spinner stays on
        // its first entry.
        val index = items.indexOfFirst { it.code == selectedCode }
        if (index >= 0) spinner.setSelection(index)
    }

    /**
     * Wraps a position callback as a selection listener; clearing the selection does nothing.
     */
    private fun picked(onPick: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPick(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
