/*
 * Reads a site setting by its key, and a content page by its id, from the backend. Each call gives
 * a flow of one ResResult. A setting answer that says it did not succeed (no setting for the key)
 * comes as an Error with the backend's message, so callers can fall back to the content page; a
 * content answer comes as it is, success flag included.
 */
package com.velvania.shopper.app_modules.common

import com.velvania.model.response.ContentHtmlResponse
import com.velvania.model.response.GetSiteSettingByKeyResponse
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.util.getApiMessage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetSiteSettingByKeyRepository @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) {

    fun getSettingByKey(key: String): Flow<ResResult<GetSiteSettingByKeyResponse>> =
        baseRepository.apiResponse { service.getSettingByKey(key) }.flowOn(Dispatchers.IO).map {
            if (it is ResResult.Success && it.result?.success != true) ResResult.Error(it.result?.message.getApiMessage())
            else it
        }

    fun getContentById(id: String): Flow<ResResult<ContentHtmlResponse>> =
        baseRepository.apiResponse { service.getContentById(id) }.flowOn(Dispatchers.IO)
}
