/*
 * Home's view model. lastViewedProducts watches the recently viewed products table (home's
 * "last_viewed_products" row and the recently viewed screen read it). fetchCustomerInformation
 * reads the signed-in customer from the backend into customerInformationResponse, as Success or
 * Error. getCart reads the customer's cart for the running-out-of-stock notice, each time it is
 * collected, until setShowRunningCount(true) says the notice was shown; guests have no cart.
 */
package com.velvania.shopper.app_modules.showcase

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvania.model.Result
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ShowcaseViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val service: Service,
    private val baseRepository: BaseRepository
) : ViewModel() {

    val lastViewedProducts: LiveData<List<LastViewedProductsModel>> =
        AppDataBase.getInstance(context).lastViewedProductsDaoAccess().getAll()

    val customerInformationResponse = MutableLiveData<Result<GetCustomerInformationResponse>>()

    private var showRunningCount = false

    fun setShowRunningCount(shown: Boolean) {
        showRunningCount = shown
    }

    fun fetchCustomerInformation() {
        viewModelScope.launch {
            baseRepository.apiResponse { service.getCustomerInformation() }.flowOn(Dispatchers.IO)
                .collect { result ->
                    when (result) {
                        is ResResult.Success -> customerInformationResponse.value =
                            if (result.result?.success == true) Result.Success(result.result)
                            else Result.Error(result.result?.message?.firstOrNull()?.text?.firstOrNull()?.toString())
                        is ResResult.Error -> customerInformationResponse.value = Result.Error(result.message)
                    }
                }
        }
    }

    val getCart: Flow<Result.Success<GetCartResponseItem.DataBean?>> = flow {
        if (!CustomerValues.isLogin || showRunningCount) return@flow
        baseRepository.apiResponse { service.getCart() }.collect { result ->
            if (result is ResResult.Success && result.result != null) emit(Result.Success(result.result.item))
        }
    }.flowOn(Dispatchers.IO)
}
