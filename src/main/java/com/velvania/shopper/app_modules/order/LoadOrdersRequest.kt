/*
 * Builds the query for an order list from a date range and a few flags, then fetches the orders
 * through the repository's service. The status filter and archive flag depend on
 * CustomerValues.isNewOrder and fetchingArchive. When platformControl returns non-null for the
 * built parameters, the platform endpoint is tried first. A null result from it falls through to
 * the standard endpoint, which also receives orderType.
 */
package com.velvania.shopper.app_modules.order

import com.velvania.model.response.GetOrderResponseResponseItem
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.platformControl
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class LoadOrdersRequest(
    private val startDate:Long,
    private val endDate:Long,
    private val fetchingArchive:Boolean,
    private val collector: FlowCollector<ResResult<GetOrderResponseResponseItem>>,
    private val repository: OrderRepositoryImpl,
    private val orderType:String
) {
    suspend operator fun invoke(): Response<GetOrderResponseResponseItem>? {

        val postParams = Config.defaultParams

        // One of two comma-separated status-id lists is sent, chosen only by
        // CustomerValues.isNewOrder.
        if(CustomerValues.isNewOrder)
            postParams["OrderStatusId"] =
                "2,3,4,5,6,7,8,9,10,11,12,13"
        else
        postParams["OrderStatusId"] =
            "1,2,3,4,5,6,7,8,9"

        postParams["MobileOrderGetAllStatus"] = true
        postParams["OrderDateTimeStart"] = startDate
        postParams["FetchReturnStatus"] = true
        postParams["FetchProductDetail"] = 1
        postParams["FetchShipmentDetail"] = 1
        postParams["FetchInvoiceAddress"] = 1
        postParams["FetchDeliveryAddress"] = 1
        postParams["FetchProductData"] = 1
        postParams["PlatformSupport"] = 1
        postParams["FetchCampaignData"] = 1
        postParams["OrderDateTimeEnd"] = endDate

        // When fetchingArchive is false this call never sets the Archive key.
        if (fetchingArchive)
            postParams["Archive"] = "1"


        // Try the platform endpoint first; fall back to the regular orders endpoint
        if(platformControl(postParams) != null){

            val result = repository.service.getOrdersPlatform(postParams)
            if(result != null)
                return result
        }

            // Reached when platformControl returned null or the platform call itself returned
            // null.
            return repository.service.getOrders(
                postParams,
                orderType
            )

    }
}
