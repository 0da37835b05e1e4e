/*
 * The signed-in customer's account settings: their name, surname and phone, editable, and their
 * email shown. Saving sends the changes through CustomerInformationManagementViewModel; the
 * details the backend answers are kept and Events.UserInfoUpdated tells the profile screen.
 */
package com.velvania.shopper.app_modules.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerInformationManagementViewModel
import com.velvania.shopper.databinding.FragmentAccountSettingsBinding
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

/**
 * Edits the customer's name, surname and phone, starting from the values held in CustomerValues,
 * and writes back only what the backend answers.
 */
class AccountSettingsFragment : BaseFragment() {

    /**
     * lateinit: set in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: FragmentAccountSettingsBinding
    private val viewModel: CustomerInformationManagementViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, container, false)
        setTitle(getString(R.string.account_settings))
        // The fields are refilled from CustomerValues each time the view is created. Email is
        // shown as plain text and is never sent.
        binding.name.setText(CustomerValues.customerName)
        binding.surname.setText(CustomerValues.customerSurname)
        binding.phone.setText(CustomerValues.customerPhoneNumber)
        binding.email.text = CustomerValues.customerEmail
        binding.saveButton.setBackgroundColor(ColorsAndBackgrounds.appMainColor)
        binding.saveButton.setOnClickListener {
            // Only the name is required. A name that trims to empty, such as "  ", marks the field
            // with an error and sends nothing, while surname and phone may be empty.
            val name = binding.name.text.toString().trim()
            if (name.isEmpty()) {
                binding.name.error = getString(R.string.error_field_required)
                return@setOnClickListener
            }
            // Only the keys Name, Surname and Phone go to the view model, with trimmed values.
            viewModel.update(
                mapOf(
                    "Name" to name,
                    "Surname" to binding.surname.text.toString().trim(),
                    "Phone" to binding.phone.text.toString().trim()
                )
            )
        }
        viewModel.loading.observe(viewLifecycleOwner) { if (it) showLoadingWithVisibleContent() else hideLoading() }
        viewModel.requestErrorManager.observe(viewLifecycleOwner) {
            // An empty error message falls back to the generic something_went_wrong_try_again
            // text.
            Toasty.error(requireContext(), it.message.ifEmpty { getString(R.string.something_went_wrong_try_again) }).show()
        }
        viewModel.updateResponse.observe(viewLifecycleOwner) { response ->
            val customer = response.list?.firstOrNull()
            // Saving counts as a success only when success is true and the list holds a first
            // customer. A success flag with an empty list is reported as an error.
            if (response.success == true && customer != null) {
                // CustomerValues takes the backend's answer, not the typed text, and null fields
                // become "".
                CustomerValues.customerName = customer.name ?: ""
                CustomerValues.customerSurname = customer.surname ?: ""
                CustomerValues.customerPhoneNumber = customer.phone ?: ""
                // The event is published after CustomerValues is updated, so listeners read the
                // new values.
                RxBus.publish(Events.UserInfoUpdated())
                Toasty.success(requireContext(), getString(R.string.successful)).show()
            } else {
                // The API message is used when getApiMessage gives a non-empty text, or else the
                // generic text.
                Toasty.error(requireContext(), response.message.getApiMessage().ifEmpty { getString(R.string.something_went_wrong_try_again) }).show()
            }
        }
        // The returned view is the one setChildFragmentView gives back for binding.root.
        return setChildFragmentView(binding.root)
    }

    companion object {
        fun newInstance() = AccountSettingsFragment()
    }
}
