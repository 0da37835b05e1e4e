/*
 * Contract for MainActivity's own service calls, made by MainVM: filing this device with the
 * backend and reading a site setting by key. Each call is a flow of its one ResResult.
 */
package com.velvania.shopper.main

import com.velvania.model.response.DeviceRegisterResponse
import com.velvania.model.response.GetSiteSettingByKeyResponse
import com.velvania.shopper.refactoring.core.ResResult
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface MainRepository {
    fun registerDevice(params: HashMap<String, Any>): Flow<ResResult<DeviceRegisterResponse>>

    fun getSettingByKey(key: String): Flow<ResResult<GetSiteSettingByKeyResponse>>
}
