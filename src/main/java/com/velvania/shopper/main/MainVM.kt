/*
 * MainActivity's view model for the activity's own service calls. registerDevice files this
 * device with the backend: its push token and platform, with the customer it now belongs to.
 * getSettingByKey and getFlagSettingByKey read one site setting each and keep it in Share under
 * its key, where it lasts across restarts: getSettingByKey keeps the value as given,
 * getFlagSettingByKey keeps it as a flag (the new theme system's switch), on for "1" or "true". A
 * failed call leaves what Share held.
 */
package com.velvania.shopper.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class MainVM @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {

    fun registerDevice() {
        val params = Config.defaultParams.apply {
            put("DeviceToken", CustomerValues.fcmToken)
            put("Platform", "Android")
            put("CustomerId", CustomerValues.customerId)
            put("MobileToken", CustomerValues.mobileToken)
        }
        viewModelScope.launch {
            when (val result = mainRepository.registerDevice(params).first()) {
                is ResResult.Success -> Logger.i("registerDevice success: ${result.result?.success}")
                is ResResult.Error -> Logger.e("registerDevice error: ${result.message}")
            }
        }
    }

    fun getSettingByKey(key: String) {
        viewModelScope.launch {
            loadSetting(key)?.let { Share.put(key, it) }
        }
    }

    fun getFlagSettingByKey(key: String) {
        viewModelScope.launch {
            loadSetting(key)?.let { Share.put(key, it == "1" || it.equals("true", ignoreCase = true)) }
        }
    }

    /** The setting's value, or null when the call failed or the shop has no such setting. */
    private suspend fun loadSetting(key: String): String? =
        when (val result = mainRepository.getSettingByKey(key).first()) {
            is ResResult.Success -> result.result?.takeIf { it.success == true }?.data?.value
            else -> {
                Logger.e("getSettingByKey $key error: ${(result as? ResResult.Error)?.message}")
                null
            }
        }
}
