/*
 * The related products sheet's view model: reads the products of a product's related ids (a
 * comma-separated list, in its order) from the backend's product list. loading follows the request;
 * a failed request is reported on requestErrorManager.
 */
package com.velvania.shopper.app_modules.product_gallery.related_products

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.ProductItem
import com.velvania.shopper.Config
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RelatedProductsViewModel @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val products = MutableLiveData<List<ProductItem>>()

    fun getRelatedProducts(ids: String) {
        val list = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val params = Config.defaultParams
        params["ids"] = list.joinToString(",")
        params["pg"] = 1
        params["perpage"] = maxOf(1, list.size)
        loading.value = true
        viewModelScope.launch {
            when (val result = safeApiCall { baseRepository.apiResponse { service.getProductList(params) } }) {
                is ResResult.Success -> products.value = if (list.isEmpty()) emptyList() else result.result?.list.orEmpty()
                is ResResult.Error -> requestErrorManager.value = RequestErrorModel(result.message ?: "", "getProductList")
            }
            loading.value = false
        }
    }
}
