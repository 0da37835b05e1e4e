/*
 * What the basket screen and BasketViewModel say to each other: the events the screen sends
 * (load, quantity change, coupon, note, remove, campaign, checkout, session renewal, Hopi campaign
 * removal), the state it draws (the cart, the address list, the recommendation page) and one
 * effect type per request, each a success with what came back or an error with its message.
 */
package com.velvania.shopper.app_modules.basket

import com.velvania.model.data.AddressModel
import com.velvania.model.response.AddToCardResponseItem
import com.velvania.model.response.CustomerLoginResponse
import com.velvania.model.response.GetCartResponseItem

class BasketContract {

    data class BasketState(
        val basket: GetCartResponseItem? = null,
        val addressList: List<AddressModel>? = null,
        val currentPage: Int? = null
    )

    sealed class BasketEvent {
        /** Loads the cart and the address list again. */
        object Retry : BasketEvent()
        object CustomerLogin : BasketEvent()
        object AuthLogin : BasketEvent()
        object RemoveHopiCampaign : BasketEvent()
        data class AddToCart(
            val productId: String,
            val cartIndex: Int,
            val variantId: Int,
            val quantity: Double,
            val product: GetCartResponseItem.DataBean.ProductsBean,
            val newCount: Double
        ) : BasketEvent()
        data class CouponCode(val code: String) : BasketEvent()
        data class OrderNoteAddToCart(
            val productId: String,
            val pos: Int,
            val variantId: Int,
            val count: Double,
            val isGift: Boolean,
            val giftMessage: String,
            val giftNote: String
        ) : BasketEvent()
        data class RemoveItems(val cartIndex: Int, val productId: String, val variantId: Int) : BasketEvent()
        data class SelectCampaign(val campaignGroup: String, val campaignSelected: Boolean, val campaignId: String) : BasketEvent()
    }

    sealed class AddToCartEffect {
        /** payload is the cart line as it was before the change. */
        data class AddToCartSuccess(
            val payload: GetCartResponseItem.DataBean.ProductsBean,
            val newCount: Double,
            val addToCardResponseItem: AddToCardResponseItem
        ) : AddToCartEffect()
        data class AddToCartError(val message: String) : AddToCartEffect()
    }

    sealed class AuthLoginEffect {
        data class AuthLoginSuccess(val token: String, val tokenEndTime: Long) : AuthLoginEffect()
        data class AuthLoginError(val message: String) : AuthLoginEffect()
    }

    sealed class BuyWebviewUrlEffect {
        data class BuyWebviewSuccess(val url: String) : BuyWebviewUrlEffect()
        data class BuyWebviewError(val message: String) : BuyWebviewUrlEffect()
    }

    sealed class CouponCodeEffect {
        data class CouponCodeSuccess(val getCartResponseItem: GetCartResponseItem) : CouponCodeEffect()
        data class CouponCodeError(val message: String) : CouponCodeEffect()
    }

    sealed class CustomerLoginEffect {
        data class CustomerLoginSuccess(val customerLogin: CustomerLoginResponse) : CustomerLoginEffect()
        /** message is the backend's message code when it sent one (CUE009: session expired). */
        data class CustomerLoginError(val message: String) : CustomerLoginEffect()
    }

    sealed class OrderNoteAddToCartEffect {
        object OrderNoteAddToCartSuccess : OrderNoteAddToCartEffect()
        data class OrderNoteAddToCartError(val message: String) : OrderNoteAddToCartEffect()
    }

    sealed class RemoveItemsEffect {
        data class RemoveItemsSuccess(
            val addToCardResponseItem: AddToCardResponseItem,
            val productId: String,
            val cartIndex: Int
        ) : RemoveItemsEffect()
        data class RemoveItemsError(val message: String) : RemoveItemsEffect()
    }

    sealed class SelectCampaignEffect {
        data class SelectCampaignSuccess(val getCartResponseItem: GetCartResponseItem) : SelectCampaignEffect()
        data class SelectCampaignError(val message: String) : SelectCampaignEffect()
    }

    sealed class RemoveHopiCampaignEffect {
        data class ShowToastSuccess(val message: String) : RemoveHopiCampaignEffect()
        data class ShowToastError(val message: String) : RemoveHopiCampaignEffect()
    }
}
