/*
 * The basket screen's second model: emptying the whole cart (the answer arrives in
 * removeAllResponse, null when the request failed) and the local tables the screen shows beside
 * the cart: the favourites (to keep the favourite marks in step) and the recently viewed products.
 */
package com.velvania.shopper.app_modules.basket

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BasketFragmentViewModel @Inject constructor(
    private val repository: BasketRepository,
    context: Context
) : BaseViewModel() {

    val removeAllResponse = MutableLiveData<GetCartResponseItem?>()

    val favoriteList: LiveData<List<FavoriteModel>>? = AppDataBase.getInstance(context).favoriteDaoAccess().getAll()

    val lastViewedProducts: LiveData<List<LastViewedProductsModel>> =
        AppDataBase.getInstance(context).lastViewedProductsDaoAccess().getAll()

    fun removeAll(customerId: Int) {
        viewModelScope.launch {
            removeAllResponse.value = (safeApiCall { repository.removeAll(customerId) } as? ResResult.Success)?.result
        }
    }
}
