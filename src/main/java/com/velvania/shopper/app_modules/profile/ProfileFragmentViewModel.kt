/*
 * State of the profile screen: the account rows the screen fills (listLogin), the delivery
 * countries from the backend (countriesLiveData), the recently viewed rows of the local table and
 * the products they name, loaded from the backend in the table's order (lastViewedProduct).
 */
package com.velvania.shopper.app_modules.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.ProductItem
import com.velvania.model.ProfileItem
import com.velvania.model.data.CountryModel
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val listLogin: ArrayList<ProfileItem> = arrayListOf()

    val countriesLiveData = MutableLiveData<List<CountryModel>>()

    val lastViewedProduct = MutableLiveData<List<ProductItem>?>()

    /** Posts the countries; a failed request posts an empty list and reports the error. */
    fun getCountries() {
        viewModelScope.launch {
            when (val result = safeApiCall {
                baseRepository.apiResponse { service.getCountries(CustomerValues.appLanguage) }.flowOn(Dispatchers.IO)
            }) {
                is ResResult.Success -> countriesLiveData.value = result.result?.list ?: emptyList()
                is ResResult.Error -> {
                    countriesLiveData.value = emptyList()
                    requestErrorManager.value = RequestErrorModel(result.message ?: "", "getCountries")
                }
            }
        }
    }

    /** The recently viewed rows, in table order, as the table changes. */
    fun lastViewed(): LiveData<List<LastViewedProductsModel>> =
        AppDataBase.getInstance(context).lastViewedProductsDaoAccess().getAll()

    /** Loads the products of these ids and posts them in the ids' order; none posts an empty list. */
    fun getProductList(ids: List<String>) {
        if (ids.isEmpty()) {
            lastViewedProduct.value = emptyList()
            return
        }
        viewModelScope.launch {
            when (val result = safeApiCall {
                baseRepository.apiResponse { service.getProductsByIds(ids.joinToString(",")) }.flowOn(Dispatchers.IO)
            }) {
                is ResResult.Success -> {
                    val products = result.result.orEmpty()
                    lastViewedProduct.value = ids.mapNotNull { id -> products.firstOrNull { it.id == id } }
                }
                is ResResult.Error -> lastViewedProduct.value = emptyList()
            }
        }
    }
}
