/*
 * The MainRepository that Hilt injects (bound in SingletonRepositoryModuleAbstract): each call goes
 * to the app's Service through BaseRepository, which turns it into a ResResult and logs failures.
 */
package com.velvania.shopper.main

import com.velvania.model.response.DeviceRegisterResponse
import com.velvania.model.response.GetSiteSettingByKeyResponse
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MainRepositoryImpl @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : MainRepository {

    override fun registerDevice(params: HashMap<String, Any>): Flow<ResResult<DeviceRegisterResponse>> =
        baseRepository.apiResponse { service.registerDevice(params) }

    override fun getSettingByKey(key: String): Flow<ResResult<GetSiteSettingByKeyResponse>> =
        baseRepository.apiResponse { service.getSettingByKey(key) }
}
