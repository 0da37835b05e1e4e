/*
 * The recently viewed products screen's view model: reads the products of the given ids (in that
 * order) from the backend's product list. loading follows the request; a failed request leaves the
 * products as they were and is reported on requestErrorManager.
 */
package com.velvania.shopper.app_modules.last_viewed_products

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
class LastViewedProductsViewModel @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val products = MutableLiveData<List<ProductItem>>()

    fun getProducts(ids: List<String>) {
        if (ids.isEmpty()) {
            products.value = emptyList()
            return
        }
        val params = Config.defaultParams
        params["ids"] = ids.joinToString(",")
        params["pg"] = 1
        params["perpage"] = ids.size
        loading.value = true
        viewModelScope.launch {
            when (val result = safeApiCall { baseRepository.apiResponse { service.getProductList(params) } }) {
                is ResResult.Success -> products.value = result.result?.list.orEmpty()
                is ResResult.Error -> requestErrorManager.value = RequestErrorModel(result.message ?: "", "getProductList")
            }
            loading.value = false
        }
    }
}
