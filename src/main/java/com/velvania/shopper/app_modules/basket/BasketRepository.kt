/*
 * The basket's requests to the backend: the cart, changing a line's count, gift and order notes,
 * removing one line or all, coupon codes, cart campaigns, removing the Hopi campaign, the checkout
 * login redirect and a fresh auth token. Each call is a flow that runs the request when collected
 * and gives its ResResult.
 */
package com.velvania.shopper.app_modules.basket

import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.base.BaseRepository
import javax.inject.Inject

class BasketRepository @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) {
    fun getCart() = baseRepository.apiResponse { service.getCart() }

    fun setCount(productId: String, variantId: Int, cartIndex: Int, count: Double) = baseRepository.apiResponse {
        service.changeCartItem(hashMapOf("productId" to productId, "variantId" to "$variantId", "cartIndex" to cartIndex, "count" to count))
    }

    fun orderNote(cartIndex: Int, isGift: Boolean, giftMessage: String, giftNote: String) = baseRepository.apiResponse {
        service.orderNoteAddToCart(
            hashMapOf("cartIndex" to cartIndex, "isGift" to isGift, "giftMessage" to giftMessage, "giftNote" to giftNote)
        )
    }

    fun removeItem(cartIndex: Int, productId: String, variantId: Int) = baseRepository.apiResponse {
        service.removeCartItem(hashMapOf("cartIndex" to cartIndex, "productId" to productId, "variantId" to variantId))
    }

    fun removeAll(customerId: Int) = baseRepository.apiResponse { service.removeAllCartItems(hashMapOf("customerId" to customerId)) }

    fun couponCode(code: String) = baseRepository.apiResponse { service.setCouponCode(hashMapOf("code" to code)) }

    fun selectCampaign(group: String, selected: Boolean, id: String) = baseRepository.apiResponse {
        service.selectCampaign(hashMapOf("group" to group, "selected" to selected, "id" to id))
    }

    fun removeHopiCampaign() = baseRepository.apiResponse { service.removeHopiCampaign() }

    fun customerLogin() = baseRepository.apiResponse { service.customerLoginRedirect() }

    fun authLogin() = baseRepository.apiResponse { service.authLogin() }
}
