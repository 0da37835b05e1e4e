/*
 * Adds a product to the customer's favourites on the backend and tells the callback how it went,
 * with the backend's message (or the failure) and, on success, the product.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.model.data.FavoriteData
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.util.getApiMessage

class AddFavoriteRepository(
    private val callback: AddFavoriteCallback,
    private val service: Service
) {
    suspend fun addFavorite(productId: String, variantId: String? = null) {
        val data = FavoriteData(productId, variantId)
        val answer = try {
            service.addFavorite(hashMapOf("productId" to productId, "variantId" to variantId))
        } catch (e: Exception) {
            callback.addFavoriteFailed(data, e.message.orEmpty())
            return
        }
        val body = answer.body()
        val item = body?.item
        if (answer.isSuccessful && body?.success == true && item != null) {
            callback.addFavoriteSuccess(data, body.message.getApiMessage(), item)
        } else {
            callback.addFavoriteFailed(data, body?.message.getApiMessage().ifEmpty { "${answer.code()} ${answer.message()}" })
        }
    }
}
