/*
 * The orders screens' access to the backend: the order list of a date range (built and sent by
 * LoadOrdersRequest), re-adding an order line to the cart, cancelling an order, and the return
 * requests (returnable items and reasons, submit, the created return and the cargo companies).
 * Every call goes through BaseRepository, so it comes back as one ResResult and failures are logged.
 */
package com.velvania.shopper.app_modules.order

import com.velvania.model.OrderDetailItem
import com.velvania.model.data.OrderReturnModel
import com.velvania.model.response.GetOrderResponseResponseItem
import com.velvania.shopper.Config
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OrderRepositoryImpl @Inject constructor(
    val service: Service,
    private val baseRepository: BaseRepository
) {

    /** The orders placed between the two times (epoch seconds), from the archive when asked. */
    fun loadOrders(
        startDate: Long,
        endDate: Long,
        fetchingArchive: Boolean,
        orderType: String
    ): Flow<ResResult<GetOrderResponseResponseItem>> = flow {
        val collector = this
        emitAll(baseRepository.apiResponse {
            LoadOrdersRequest(startDate, endDate, fetchingArchive, collector, this@OrderRepositoryImpl, orderType)()!!
        })
    }.flowOn(Dispatchers.IO)

    /** One line of an old order back into the cart, as many as were ordered. */
    fun addToCart(item: OrderDetailItem) = baseRepository.apiResponse {
        val params = Config.defaultParams
        params["productId"] = item.productId ?: ""
        params["count"] = item.quantity?.toDoubleOrNull() ?: 1.0
        service.addToCart(params)
    }.flowOn(Dispatchers.IO)

    fun cancelOrder(orderId: String) =
        baseRepository.apiResponse { service.cancelOrder(orderId) }.flowOn(Dispatchers.IO)

    fun getOrderReturn(orderId: String) =
        baseRepository.apiResponse { service.getOrderReturn(orderId) }.flowOn(Dispatchers.IO)

    fun setOrderReturn(model: OrderReturnModel) =
        baseRepository.apiResponse { service.setOrderReturn(model) }.flowOn(Dispatchers.IO)

    fun orderGetReturns(orderCode: String) =
        baseRepository.apiResponse { service.orderGetReturns(orderCode) }.flowOn(Dispatchers.IO)

    fun getCargoCompanyList() =
        baseRepository.apiResponse { service.getCargoCompanyList() }.flowOn(Dispatchers.IO)
}
