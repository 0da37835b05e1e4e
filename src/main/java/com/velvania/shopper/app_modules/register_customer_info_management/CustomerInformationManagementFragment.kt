/*
 * The sign-up form, for a customer or (with company and tax fields) a dealer, opened from the login
 * sheet. The fields are checked (all required, a valid email, the password at least the login
 * minimum, KVKK approved) and sent through CustomerInformationManagementViewModel. A successful
 * sign-up signs the new customer in, publishes LoginStatusChanged with the login sheet's request
 * code and closes the form; a refused one shows the backend's message.
 */
package com.velvania.shopper.app_modules.register_customer_info_management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvania.anlytics.model.SignUpAnalyticData
import com.velvania.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.login_logout.keepSignedInCustomer
import com.velvania.shopper.databinding.FragmentCustomerInformationManagementBinding
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

@AndroidEntryPoint(BaseFragment::class)
class CustomerInformationManagementFragment : Hilt_CustomerInformationManagementFragment() {

    private lateinit var binding: FragmentCustomerInformationManagementBinding
    private val viewModel: CustomerInformationManagementViewModel by viewModels()

    /**
     * Read from the arguments on each access, so the fragment needs the Bundle set by newInstance
     * (requireArguments throws otherwise); a missing type falls back to CustomerRegister, and a
     * name that matches no enum constant makes valueOf throw.
     */
    private val type: CustomerInformationScreenType
        get() = CustomerInformationScreenType.valueOf(
            requireArguments().getString(TYPE, CustomerInformationScreenType.CustomerRegister.name)
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_information_management, container, false)
        // Only DealerRegister shows the company and tax fields; submit checks and sends them under
        // the same condition, so the layout and the request stay in step.
        val dealer = type == CustomerInformationScreenType.DealerRegister
        setTitle(getString(if (dealer) R.string.dealer_register_title else R.string.register_title))
        binding.dealerFields.visibility = if (dealer) View.VISIBLE else View.GONE
        binding.saveButton.setBackgroundColor(ColorsAndBackgrounds.appMainColor)
        binding.saveButton.setOnClickListener { submit() }

        viewModel.loading.observe(viewLifecycleOwner) { if (it) showLoadingWithVisibleContent() else hideLoading() }
        // Error messages can be empty (the view model turns a null message into ""), and failed
        // then shows the generic retry text.
        viewModel.requestErrorManager.observe(viewLifecycleOwner) { failed(it.message) }
        viewModel.registerResponse.observe(viewLifecycleOwner) { response ->
            val customer = response.list?.firstOrNull()
            // Success needs both the success flag and at least one customer in the list; a success
            // with an empty list is treated as a refusal.
            if (response.success == true && customer != null) {
                AnalyticsFunctions.signUp(SignUpAnalyticData("Email", true))
                keepSignedInCustomer(customer)
                // The request code comes from newInstance, so the login sheet that opened this
                // form can tell this event is its own.
                RxBus.publish(Events.LoginStatusChanged(true, requireArguments().getInt(REQUEST_CODE)))
                parentFragmentManager.popBackStack()
            } else {
                failed(response.message.getApiMessage())
            }
        }
        return setChildFragmentView(binding.root)
    }

    /**
     * Logs a failed email sign-up to analytics, then toasts the message, or the generic retry text
     * when the message is empty.
     */
    private fun failed(message: String) {
        AnalyticsFunctions.signUp(SignUpAnalyticData("Email", false))
        Toasty.error(requireContext(), message.ifEmpty { getString(R.string.something_went_wrong_try_again) }).show()
    }

    /** Checks every visible field; the last failing one gets the focus. */
    private fun submit() {
        val required = mutableListOf(binding.name, binding.surname, binding.email, binding.phone, binding.password)
        if (type == CustomerInformationScreenType.DealerRegister) {
            required += listOf(binding.companyName, binding.taxOffice, binding.taxNumber)
        }
        // Each failing check overwrites this, so the last failure wins. Checks run in order: blank
        // fields, email, password, KVKK. For example, with a blank name and KVKK unticked, focus
        // goes to the checkbox.
        var focus: View? = null
        // Clears the errors from the last attempt, so fields fixed since then no longer show one.
        required.forEach { it.error = null }
        for (field in required) {
            if (field.text.toString().isBlank()) {
                field.error = getString(R.string.error_field_required)
                focus = field
            }
        }
        // The format is checked only when the email is not already flagged blank, so a blank email
        // keeps its "required" error.
        if (binding.email.error == null && !Tool.isEmailValid(binding.email.text.toString().trim())) {
            binding.email.error = getString(R.string.error_invalid_email)
            focus = binding.email
        }
        // The length counts the untrimmed text, spaces included. If the minimum were 6, a
        // five-character password fails here.
        if (binding.password.error == null && binding.password.text.length < InitConstants.loginMinimumCharacter) {
            binding.password.error = getString(R.string.error_invalid_password)
            focus = binding.password
        }
        // The checkbox is not in the required list, so its old error is cleared separately before
        // it is checked again.
        binding.kvkkCheckBox.error = null
        if (!binding.kvkkCheckBox.isChecked) {
            binding.kvkkCheckBox.error = getString(R.string.error_field_required)
            focus = binding.kvkkCheckBox
        }
        if (focus != null) {
            focus.requestFocus()
            return
        }
        // Keys are the backend's field names. The password is sent untrimmed, matching the length
        // check. Kvkk is always "1", since an unticked box has already stopped the submit.
        val fields = linkedMapOf(
            "Name" to binding.name.text.toString().trim(),
            "Surname" to binding.surname.text.toString().trim(),
            "Email" to binding.email.text.toString().trim(),
            "Phone" to binding.phone.text.toString().trim(),
            "Password" to binding.password.text.toString(),
            "Kvkk" to "1"
        )
        if (type == CustomerInformationScreenType.DealerRegister) {
            fields["CompanyName"] = binding.companyName.text.toString().trim()
            fields["TaxOffice"] = binding.taxOffice.text.toString().trim()
            fields["TaxNumber"] = binding.taxNumber.text.toString().trim()
        }
        // The answer arrives later through the registerResponse and requestErrorManager observers
        // set up in onCreateView.
        viewModel.register(type, fields)
    }

    companion object {
        private const val TYPE = "type"
        private const val REQUEST_CODE = "login_request_code"

        /** The form of this type; requestCode is the opening login sheet's, carried into LoginStatusChanged. */
        fun newInstance(type: CustomerInformationScreenType, requestCode: Int): Fragment =
            CustomerInformationManagementFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type.name)
                    putInt(REQUEST_CODE, requestCode)
                }
            }
    }
}
