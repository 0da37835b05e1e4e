/*
 * The product screen's data source, provided app-wide by SingletonRepositoryModuleObject: which
 * stores hold the product, and the products of one showcase row under it.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.request.WhichStoreRequest
import com.velvania.model.response.ProductGalleryResponseItem
import com.velvania.model.response.StoreAvailableData
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ProductDetailRepository {
    fun whichStoreAvailable(storeRequest: WhichStoreRequest): Flow<Result<List<StoreAvailableData>>>
    suspend fun getProducts(apiName: String, queries: HashMap<String, Any?>): Response<ProductGalleryResponseItem>
}
