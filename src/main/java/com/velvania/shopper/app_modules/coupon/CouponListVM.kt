/*
 * The customer's coupons from the backend, handed over on coupons: null until they arrive, empty
 * when there are none or the request fails.
 */
package com.velvania.shopper.app_modules.coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/** One coupon: the code to type in the cart, what it gives, from which cart total and until when. */
data class CouponItem(
    val code: String? = null,
    val title: String? = null,
    val discount: String? = null,
    val minimumCartTotal: Double? = null,
    val expireDate: String? = null
)

@HiltViewModel
class CouponListVM @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val coupons = MutableLiveData<List<CouponItem>?>()

    init {
        viewModelScope.launch {
            val result = safeApiCall { baseRepository.apiResponse { service.getCoupons() }.flowOn(Dispatchers.IO) }
            coupons.value = (result as? ResResult.Success)?.result.orEmpty()
        }
    }
}
