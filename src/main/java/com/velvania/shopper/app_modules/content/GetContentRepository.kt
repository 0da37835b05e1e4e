/*
 * Reads one content page by id from the backend and tells the callback: the page when the backend
 * answers with success, otherwise the failure's message (the backend's, or the request's error).
 */
package com.velvania.shopper.app_modules.content

import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.util.getApiMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class GetContentRepository(
    private val callback: GetContentCallback,
    private val baseRepository: BaseRepository,
    private val service: Service
) {
    suspend fun getSettingContent(contentId: String) {
        baseRepository.apiResponse { service.getContentById(contentId) }
            .flowOn(Dispatchers.IO)
            .collect { result ->
                when (result) {
                    is ResResult.Success ->
                        if (result.result?.success == false) callback.getContentFailed(result.result.message.getApiMessage())
                        else callback.getContentSuccess(result.result, contentId)
                    is ResResult.Error -> callback.getContentFailed(result.message ?: "")
                }
            }
    }
}
