/*
 * The basket screen's model. onEvent runs each request the screen asks for in viewModelScope and
 * answers on that request's effect flow; loading the cart fills state (the cart and the customer's
 * addresses), and every change that succeeds is followed by the screen asking for the cart again.
 * A backend answer with success false becomes the error effect with the backend's message (for
 * the checkout redirect its code, so CUE009 can end the session). Effects wait in channels until
 * the screen collects them.
 */
package com.velvania.shopper.app_modules.basket

import androidx.lifecycle.viewModelScope
import com.velvania.model.Message
import com.velvania.shopper.app_modules.address.AddressRepository
import com.velvania.shopper.app_modules.basket.BasketContract.AddToCartEffect
import com.velvania.shopper.app_modules.basket.BasketContract.AuthLoginEffect
import com.velvania.shopper.app_modules.basket.BasketContract.BasketEvent
import com.velvania.shopper.app_modules.basket.BasketContract.BasketState
import com.velvania.shopper.app_modules.basket.BasketContract.BuyWebviewUrlEffect
import com.velvania.shopper.app_modules.basket.BasketContract.CouponCodeEffect
import com.velvania.shopper.app_modules.basket.BasketContract.CustomerLoginEffect
import com.velvania.shopper.app_modules.basket.BasketContract.OrderNoteAddToCartEffect
import com.velvania.shopper.app_modules.basket.BasketContract.RemoveHopiCampaignEffect
import com.velvania.shopper.app_modules.basket.BasketContract.RemoveItemsEffect
import com.velvania.shopper.app_modules.basket.BasketContract.SelectCampaignEffect
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each request goes through safeApiCall, which turns the repository's flow into a ResResult that
 * the branches below test for Success. The cart and the addresses come from the two repositories.
 * The loading flag that load sets is not declared here.
 */
@HiltViewModel
class BasketViewModel @Inject constructor(
    private val repository: BasketRepository,
    private val addressRepository: AddressRepository
) : BaseViewModel() {

    /**
     * Holds BasketState's defaults until the first Retry event. Only load changes it after that,
     * and it changes only the part whose request succeeded.
     */
    private val _state = MutableStateFlow(BasketState())
    val state: StateFlow<BasketState> = _state

    /** Recommended products of the cart's rows, by the product's general id. */
    val recommendsProducts = MutableStateFlow<Map<String, List<RecommendedProduct>>>(emptyMap())

    /**
     * A buffered channel holds effects that are sent while the screen is not collecting, and
     * delivers them once the screen collects. Unlike state, an effect is delivered once and is not
     * replayed. With two collectors, each effect reaches only one of them.
     */
    private val addToCart = Channel<AddToCartEffect>(Channel.BUFFERED)
    val addToCartEffect: Flow<AddToCartEffect> = addToCart.receiveAsFlow()
    private val authLogin = Channel<AuthLoginEffect>(Channel.BUFFERED)
    val authLoginEffect: Flow<AuthLoginEffect> = authLogin.receiveAsFlow()
    private val buyWebviewUrl = Channel<BuyWebviewUrlEffect>(Channel.BUFFERED)
    val buyWebviewUrlEffect: Flow<BuyWebviewUrlEffect> = buyWebviewUrl.receiveAsFlow()
    private val couponCode = Channel<CouponCodeEffect>(Channel.BUFFERED)
    val couponCodeEffect: Flow<CouponCodeEffect> = couponCode.receiveAsFlow()
    private val customerLogin = Channel<CustomerLoginEffect>(Channel.BUFFERED)
    val customerLoginEffect: Flow<CustomerLoginEffect> = customerLogin.receiveAsFlow()
    private val orderNote = Channel<OrderNoteAddToCartEffect>(Channel.BUFFERED)
    val orderNoteAddToCartEffect: Flow<OrderNoteAddToCartEffect> = orderNote.receiveAsFlow()
    private val removeItems = Channel<RemoveItemsEffect>(Channel.BUFFERED)
    val removeItemsEffect: Flow<RemoveItemsEffect> = removeItems.receiveAsFlow()
    private val selectCampaign = Channel<SelectCampaignEffect>(Channel.BUFFERED)
    val selectCampaignEffect: Flow<SelectCampaignEffect> = selectCampaign.receiveAsFlow()
    private val removeHopiCampaign = Channel<RemoveHopiCampaignEffect>(Channel.BUFFERED)
    val removeHopiCampaignEffect: Flow<RemoveHopiCampaignEffect> = removeHopiCampaign.receiveAsFlow()

    /**
     * Each event gets its own coroutine, so two events in flight do not wait for each other, and
     * their effects can come back in any order. For Hopi, a success that is null counts as
     * refused, and both toasts carry the backend's text. AuthLogin needs success true and a
     * non-null item, and any other answer gives the error with the backend's text.
     */
    fun onEvent(event: BasketEvent) {
        viewModelScope.launch {
            // Every branch follows the same pattern. A non-Success ResResult becomes that
            // request's error effect with errorMessage, while a Success is judged by its own
            // success flag where the branch checks one.
            when (event) {
                is BasketEvent.Retry -> load()
                is BasketEvent.AddToCart -> when (val r = safeApiCall {
                    // The success effect carries the event's product and newCount, not values read
                    // back from the answer. For example, a line going from 2 to 3 that the backend
                    // refuses, with success false, sends AddToCartError with the backend's message
                    // text.
                    repository.setCount(event.productId, event.variantId, event.cartIndex, event.newCount)
                }) {
                    is ResResult.Success -> addToCart.send(
                        if (r.result.success) AddToCartEffect.AddToCartSuccess(event.product, event.newCount, r.result)
                        else AddToCartEffect.AddToCartError(r.result.message.getApiMessage())
                    )
                    else -> addToCart.send(AddToCartEffect.AddToCartError(r.errorMessage()))
                }
                is BasketEvent.CouponCode -> when (val r = safeApiCall { repository.couponCode(event.code) }) {
                    is ResResult.Success -> couponCode.send(
                        if (r.result.success) CouponCodeEffect.CouponCodeSuccess(r.result)
                        else CouponCodeEffect.CouponCodeError(r.result.message.getApiMessage())
                    )
                    else -> couponCode.send(CouponCodeEffect.CouponCodeError(r.errorMessage()))
                }
                is BasketEvent.OrderNoteAddToCart -> when (val r = safeApiCall {
                    // The event's pos is sent to the backend as the cartIndex.
                    repository.orderNote(event.pos, event.isGift, event.giftMessage, event.giftNote)
                }) {
                    is ResResult.Success -> orderNote.send(
                        if (r.result.success) OrderNoteAddToCartEffect.OrderNoteAddToCartSuccess
                        else OrderNoteAddToCartEffect.OrderNoteAddToCartError(r.result.message.getApiMessage())
                    )
                    else -> orderNote.send(OrderNoteAddToCartEffect.OrderNoteAddToCartError(r.errorMessage()))
                }
                is BasketEvent.RemoveItems -> when (val r = safeApiCall {
                    // The productId and cartIndex in the effect are the event's own, so the screen
                    // knows which line the answer is for.
                    repository.removeItem(event.cartIndex, event.productId, event.variantId)
                }) {
                    // The screen reads success itself, so a refused removal is still a success effect.
                    is ResResult.Success -> removeItems.send(RemoveItemsEffect.RemoveItemsSuccess(r.result, event.productId, event.cartIndex))
                    else -> removeItems.send(RemoveItemsEffect.RemoveItemsError(r.errorMessage()))
                }
                is BasketEvent.SelectCampaign -> when (val r = safeApiCall {
                    // Success is not checked here: the answer goes to the screen whether the
                    // backend accepted the selection or not.
                    repository.selectCampaign(event.campaignGroup, event.campaignSelected, event.campaignId)
                }) {
                    is ResResult.Success -> selectCampaign.send(SelectCampaignEffect.SelectCampaignSuccess(r.result))
                    else -> selectCampaign.send(SelectCampaignEffect.SelectCampaignError(r.errorMessage()))
                }
                is BasketEvent.RemoveHopiCampaign -> when (val r = safeApiCall { repository.removeHopiCampaign() }) {
                    is ResResult.Success -> removeHopiCampaign.send(
                        if (r.result.success == true) RemoveHopiCampaignEffect.ShowToastSuccess(r.result.message.getApiMessage())
                        else RemoveHopiCampaignEffect.ShowToastError(r.result.message.getApiMessage())
                    )
                    else -> removeHopiCampaign.send(RemoveHopiCampaignEffect.ShowToastError(r.errorMessage()))
                }
                is BasketEvent.CustomerLogin -> when (val r = safeApiCall { repository.customerLogin() }) {
                    is ResResult.Success -> customerLogin.send(
                        if (r.result.success) CustomerLoginEffect.CustomerLoginSuccess(r.result)
                        else CustomerLoginEffect.CustomerLoginError(r.result.message.code() ?: r.result.message.getApiMessage())
                    )
                    else -> customerLogin.send(CustomerLoginEffect.CustomerLoginError(r.errorMessage()))
                }
                is BasketEvent.AuthLogin -> when (val r = safeApiCall { repository.authLogin() }) {
                    is ResResult.Success -> authLogin.send(
                        r.result.item?.takeIf { r.result.success }?.let { AuthLoginEffect.AuthLoginSuccess(it.token, it.tokenEndTime) }
                            ?: AuthLoginEffect.AuthLoginError(r.result.message.getApiMessage())
                    )
                    else -> authLogin.send(AuthLoginEffect.AuthLoginError(r.errorMessage()))
                }
            }
        }
    }

    /** The cart, then the addresses; a cart that can't be loaded leaves the last one in state. */
    private suspend fun load() {
        // Runs the two requests one after the other, never in parallel. The loading flag covers
        // both requests.
        loading.value = true
        val cart = safeApiCall { repository.getCart() }
        if (cart is ResResult.Success) _state.update { it.copy(basket = cart.result) }
        // This runs even when the cart failed. For example, if the cart fails and the addresses
        // succeed, state keeps the old basket and takes the new address list.
        val addresses = safeApiCall { addressRepository.getAddresses() }
        if (addresses is ResResult.Success) _state.update { it.copy(addressList = addresses.result.list) }
        // Cleared only after both requests have returned.
        loading.value = false
    }

    /**
     * Any result that is not a ResResult.Error gives an empty string, as does an Error with no
     * message.
     */
    private fun ResResult<*>.errorMessage(): String = (this as? ResResult.Error)?.message.orEmpty()

    /**
     * Only the first message is looked at. A null or empty list, or a first code that is empty,
     * gives null, so the caller falls back to the message text. For example, codes CUE009 then X
     * give CUE009.
     */
    private fun List<Message>?.code(): String? = this?.firstOrNull()?.code?.takeIf { it.isNotEmpty() }
}
