/*
 * Loads the order list for NewGetOrderActivity. timeFilters are the ranges the customer can pick,
 * each ending now: the last month, three months, six months, a year and two years. A load for
 * any range but the first also reads the archive, where the backend keeps older orders: the
 * current orders come first (needFetchArchive set), then the archived ones (fetchingArchive set),
 * which the screen appends, so both arrive as one list. Requests are queued and run one after the
 * other as the screen collects orders, so the two flags always describe the result being handed
 * over. addToCart puts an order line back into the cart; each answer is handed over on
 * addToCartResponse.
 */
package com.velvania.shopper.app_modules.order

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.velvania.model.OrderDetailItem
import com.velvania.model.response.AddToCartResponse
import com.velvania.model.response.GetOrderResponseResponseItem
import com.velvania.shopper.R
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

@HiltViewModel
class NewGetOrderViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val repository: OrderRepositoryImpl
) : BaseViewModel() {

    /** A range of order dates, in epoch seconds. */
    data class TimeFilter(val name: String, val startTime: Long, val endTime: Long)

    private class LoadRequest(val startTime: Long, val endTime: Long, val withArchive: Boolean)

    val timeFilters: List<TimeFilter> = (System.currentTimeMillis() / 1000).let { now ->
        listOf(
            TimeFilter(context.getString(R.string.last_one_month), now - 30 * DAY, now),
            TimeFilter(context.getString(R.string.last_three_months), now - 90 * DAY, now),
            TimeFilter(context.getString(R.string.last_six_months), now - 180 * DAY, now),
            TimeFilter(context.getString(R.string.last_one_year), now - 365 * DAY, now),
            TimeFilter(context.getString(R.string.last_two_years), now - 730 * DAY, now),
        )
    }

    /** True while the result being handed over is the archive part of a load. */
    var fetchingArchive = false
        private set

    /** True while the archive part of the current load is still to come. */
    var needFetchArchive = false
        private set

    private val requests = Channel<LoadRequest>(Channel.UNLIMITED)

    val orders: Flow<ResResult<GetOrderResponseResponseItem>> = requests.receiveAsFlow().transform { request ->
        fetchingArchive = false
        needFetchArchive = request.withArchive
        val current = repository.loadOrders(request.startTime, request.endTime, false, ORDER_TYPE).first()
        if (current is ResResult.Error) needFetchArchive = false
        emit(current)
        if (request.withArchive && current is ResResult.Success) {
            fetchingArchive = true
            needFetchArchive = false
            emit(repository.loadOrders(request.startTime, request.endTime, true, ORDER_TYPE).first())
            fetchingArchive = false
        }
    }

    val addToCartResponse = MutableSharedFlow<AddToCartResponse?>(extraBufferCapacity = 16)

    fun loadOrders(startTime: Long, endTime: Long, withArchive: Boolean) {
        requests.trySend(LoadRequest(startTime, endTime, withArchive))
    }

    fun addToCart(item: OrderDetailItem) {
        viewModelScope.launch {
            when (val result = safeApiCall { repository.addToCart(item) }) {
                is ResResult.Success -> addToCartResponse.emit(result.result)
                is ResResult.Error -> addToCartResponse.emit(AddToCartResponse(false, null))
            }
        }
    }

    companion object {
        private const val DAY = 24 * 60 * 60L
        /** The standard endpoint's order type: every order of the customer. */
        private const val ORDER_TYPE = "all"
    }
}
