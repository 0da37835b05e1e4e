/*
 * Loads a product's page and puts products in the cart for a screen, reporting through its
 * ProductDetailCallback. Both calls pass BaseRepository and run on the IO dispatcher; results come
 * back on the main thread. loadProduct keeps the whole answer in lastResponse (personalization
 * fields and showcase rows) before it reports the product. addToCart sends, for the customer's
 * session, the product, variant, quantity, cart line and personalization form (form_id and data);
 * a success also tells the cart badge the cart's count (Events.CartCountChanged). loadVariants
 * reads only the product's variant features for a picker (none when the load fails).
 */
package com.velvania.shopper.app_modules.product_detail

import com.google.gson.Gson
import com.velvania.model.data.AddCartData
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.ProductDetailFilterItem
import com.velvania.model.response.ProductDetailResponse
import com.velvania.shopper.Config
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ProductDetailPresenter(
    private val callback: ProductDetailCallback,
    private val baseRepository: BaseRepository,
    private val service: Service
) {
    private val scope = MainScope()

    var lastResponse: ProductDetailResponse? = null
        private set

    fun loadProduct(productId: String) {
        callback.showProgress()
        scope.launch {
            baseRepository.apiResponse { service.getProductDetail(productId) }.flowOn(Dispatchers.IO).collect { result ->
                callback.hideProgress()
                if (result is ResResult.Success) {
                    lastResponse = result.result
                    val product = result.result?.product
                    if (result.result?.success != true || product == null) callback.loadProductNullData()
                    else callback.loadProductSuccess(product, result.result.filters)
                } else if (result is ResResult.Error) {
                    callback.loadProductError(result.message.orEmpty())
                }
            }
        }
    }

    fun loadVariants(productId: String, done: (List<ProductDetailFilterItem>) -> Unit) {
        scope.launch {
            baseRepository.apiResponse { service.getProductDetail(productId) }.flowOn(Dispatchers.IO).collect { result ->
                done((result as? ResResult.Success)?.result?.filters.orEmpty())
            }
        }
    }

    fun addToCart(data: AddCartData) {
        callback.showProgressWithContent()
        val params = Config.defaultParams
        params["productId"] = data.productId
        params["variantId"] = data.variantId
        params["count"] = data.count
        params["cartIndex"] = data.cartIndex
        params["note"] = data.note
        params["source"] = data.source
        data.specifications?.let { params["personalization"] = Gson().fromJson(it.toString(), Map::class.java) }
        scope.launch {
            baseRepository.apiResponse { service.addToCart(params) }.flowOn(Dispatchers.IO).collect { result ->
                callback.hideProgress()
                val response = (result as? ResResult.Success)?.result
                val message = response?.message?.firstOrNull()?.text?.firstOrNull()?.toString()
                    ?: (result as? ResResult.Error)?.message.orEmpty()
                if (response?.success == true) {
                    RxBus.publish(Events.CartCountChanged(CartCountChangeData(response.item?.totalRecordCount ?: 0.0, true)))
                    callback.addToCartSuccess(data, data.count, message, true)
                } else {
                    callback.addToCartFailed(data, message, response?.message?.firstOrNull()?.code.orEmpty())
                }
            }
        }
    }
}
