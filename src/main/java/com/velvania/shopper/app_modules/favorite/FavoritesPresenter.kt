/*
 * Loads the customer's favourite products from the backend and removes one, telling the callback
 * the outcome on the main thread: an empty list, the list (also written to the local favourites
 * table, so favourite marks elsewhere follow), or the failure message.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.model.data.FavoriteData
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.util.Helper
import com.velvania.shopper.util.getApiMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FavoritesPresenter(
    private val callback: GetFavoritesCallback,
    private val baseRepository: BaseRepository,
    private val service: Service
) {
    /**
     * Coroutines here run on the main thread, so callbacks reach the screen's views directly; the
     * scope is not cancelled by this class.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    fun getFavoriteListService() {
        callback.showProgressWithContent()
        scope.launch {
            // Only the first emission of the response flow is used.
            val result = baseRepository.apiResponse { service.getFavorites() }.first()
            callback.hideProgress()
            when {
                // The branches are checked in order: a result that is not a Success reports the
                // Error's message (empty for any other kind), then a backend refusal reports its
                // message, then a null or empty list counts as empty, and only otherwise is a list
                // reported.
                result !is ResResult.Success -> callback.favoriteListLoadFailed((result as? ResResult.Error)?.message.orEmpty())
                !result.result.success -> callback.favoriteListLoadFailed(result.result.message.getApiMessage())
                result.result.list.isNullOrEmpty() -> callback.emptyFavoriteList()
                else -> {
                    val list = result.result.list.orEmpty()
                    // Each favourite is written to the local table before the screen hears of the
                    // list.
                    list.forEach { Helper.saveFavoriteToLocalDb(it) }
                    callback.favoriteListReady(list)
                }
            }
        }
    }

    fun removeFavoriteService(data: FavoriteData) {
        callback.showProgressWithContent()
        scope.launch {
            val result = baseRepository.apiResponse {
                service.removeFavorite(hashMapOf("productId" to data.productId, "variantId" to data.variantId))
            }.first()
            callback.hideProgress()
            val answer = (result as? ResResult.Success)?.result
            val item = answer?.item
            // Success needs both the backend's success flag and an item; either one missing counts
            // as a failure.
            if (answer?.success == true && item != null) {
                callback.removeFavoriteSuccess(data, answer.message.getApiMessage(), item)
            } else {
                // The message is the backend's when it has one, otherwise the request Error's
                // message, otherwise empty, for which the screen shows its generic text.
                callback.removeFavoriteFailed(data, answer?.message.getApiMessage().ifEmpty { (result as? ResResult.Error)?.message.orEmpty() })
            }
        }
    }
}
