/*
 * The KVKK consent window a signed-in customer must answer when the shop requires approval: the
 * KVKK text (the site setting "kvkk", or the content page of that id) and an approve button. The
 * approval is sent through KvkkApproveWindowViewModel; when the backend has it, the customer's
 * approval and its time are kept, Events.KvkkApproved is published and the window closes.
 */
package com.velvania.shopper.app_modules.kvkk

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentKvkkApproveWindowBinding
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds

open class KvkkApproveWindowFragment : BaseFragment() {

    private lateinit var binding: FragmentKvkkApproveWindowBinding
    private val approveViewModel: KvkkApproveWindowViewModel by viewModels()
    private val settingViewModel: VelvaniaSettingViewModel by viewModels()

    /** Whether the approval also turns the notification permissions on (after a social login). */
    protected open val withNotificationPermissions = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kvkk_approve_window, container, false)
        binding.approveButton.setBackgroundColor(ColorsAndBackgrounds.appMainColor)
        settingViewModel.settingResponse.observe(viewLifecycleOwner) { result ->
            if (result is ResResult.Success) binding.kvkkText.text =
                Html.fromHtml(result.result.data?.value ?: "", Html.FROM_HTML_MODE_COMPACT)
        }
        settingViewModel.contentResponse.observe(viewLifecycleOwner) { content ->
            binding.kvkkText.text = Html.fromHtml(content.data?.content ?: "", Html.FROM_HTML_MODE_COMPACT)
        }
        approveViewModel.loading.observe(viewLifecycleOwner) { if (it) showLoadingWithVisibleContent() else hideLoading() }
        approveViewModel.updateKvkkResponse.observe(viewLifecycleOwner) { response ->
            if (response.success == true) {
                CustomerValues.isKvkkApproved = true
                CustomerValues.kvkkCustomerLastApproval =
                    response.list?.firstOrNull()?.kvkkApprovalTime ?: System.currentTimeMillis()
                RxBus.publish(Events.KvkkApproved())
                parentFragmentManager.popBackStack()
            }
        }
        binding.approveButton.setOnClickListener {
            approveViewModel.confirmKvkkWrapper(withNotificationPermissions)
        }
        settingViewModel.getSettingByKeyWrapper(KVKK_KEY)
        return setChildFragmentView(binding.root)
    }

    companion object {
        const val KVKK_KEY = "kvkk"

        fun newInstance() = KvkkApproveWindowFragment()
    }
}
