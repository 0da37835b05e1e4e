/*
 * The product screen's repository over the host-only web service and the platform service. The
 * store availability comes as one Result: the stores' stock rows, or a failure for a refused or
 * failed call. A showcase row's query leaves out its empty (null) values.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.request.WhichStoreRequest
import com.velvania.model.response.ProductGalleryResponseItem
import com.velvania.model.response.StoreAvailableData
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.WebServiceOnlyHost
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class ProductDetailRepositoryImpl(
    private val webServiceOnlyHost: WebServiceOnlyHost,
    private val platformService: PlatformService
) : ProductDetailRepository {

    override fun whichStoreAvailable(storeRequest: WhichStoreRequest): Flow<Result<List<StoreAvailableData>>> = flow {
        val result = try {
            val response = platformService.whichStoreAvailable(storeRequest.productCode, storeRequest.variantId)
            if (response.isSuccessful) Result.success(response.body().orEmpty())
            else Result.failure(IOException("${response.code()} ${response.message()}"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }

    override suspend fun getProducts(apiName: String, queries: HashMap<String, Any?>): Response<ProductGalleryResponseItem> {
        val query = HashMap<String, Any>()
        queries.forEach { (key, value) -> if (value != null) query[key] = value }
        return webServiceOnlyHost.getProducts(apiName, query)
    }
}
