/*
 * The customer's points from the backend: the balance and the moves that made it (earned or
 * spent, with the order and date), handed over on points; null until they arrive, an empty answer
 * when the request fails.
 */
package com.velvania.shopper.app_modules.points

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

data class PointsResponse(
    val totalPoints: Double = 0.0,
    val list: List<PointMove> = emptyList()
) {
    /** Points earned (positive) or spent (negative) with an order. */
    data class PointMove(
        val points: Double = 0.0,
        val orderCode: String? = null,
        val date: String? = null,
        val description: String? = null
    )
}

@HiltViewModel
class PointFragmentViewModel @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val points = MutableLiveData<PointsResponse?>()

    fun load() {
        viewModelScope.launch {
            val result = safeApiCall { baseRepository.apiResponse { service.getPoints() }.flowOn(Dispatchers.IO) }
            points.value = (result as? ResResult.Success)?.result ?: PointsResponse()
        }
    }
}
