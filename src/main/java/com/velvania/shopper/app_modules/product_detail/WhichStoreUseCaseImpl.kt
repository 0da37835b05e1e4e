/*
 * Builds the store-availability list for a product detail screen by combining two flows: the
 * product's availability from ProductDetailRepository and the full store list fetched through
 * BaseRepository.apiResponse on the IO dispatcher. invoke pairs the latest result of each and
 * hands both lists to WhichStoreMapper. A failed availability call always yields a failure result,
 * while a failed store list still produces mapped data, with stores passed as null.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.OurStoresItem
import com.velvania.model.request.WhichStoreRequest
import com.velvania.model.response.StoreAvailableData
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class WhichStoreUseCaseImpl @Inject constructor(
    val baseRepository: BaseRepository,
    private val repository: ProductDetailRepository,
    val mapper: WhichStoreMapper,
    private val service: Service
) : WhichStoreUseCase {

    private fun getStore(): Flow<Result<List<OurStoresItem.DataBean>>> =
        flow {
            // flowOn applies only to the apiResponse flow upstream of it, so the store request
            // runs on IO while collection stays in the caller's context.
            emitAll(
                baseRepository.apiResponse { service.getStores() }.map { if (it is ResResult.Success) Result.success(it.result.data.orEmpty()) else Result.failure(Throwable((it as? ResResult.Error)?.message)) }
                    .flowOn(Dispatchers.IO)
            )
        }

    private fun whichStore(storeRequest: WhichStoreRequest): Flow<Result<List<StoreAvailableData>>> =
        flow {
            emitAll(repository.whichStoreAvailable(storeRequest))
        }

    /**
     * combine emits nothing until both flows have emitted once. After that it emits again whenever
     * either side emits, rebuilding the result from the latest pair.
     */
    override suspend operator fun invoke(storeRequest: WhichStoreRequest): Flow<Result<List<WhichStoreUIData>>> =
        flow {
            emitAll(
                whichStore(storeRequest).combine(getStore()) { availableResult, storesResult ->
                    when {
                        storesResult.isSuccess && availableResult.isSuccess -> {
                            // A successful availability result holding null is mapped as an empty
                            // list.
                            val availableList = availableResult.getOrNull() ?: emptyList()
                            val storeList = storesResult.getOrNull()
                            val mappedData = mapper.mapToUIData(
                                productCode = storeRequest.productCode,
                                storeDetail = storeList,
                                input = availableList
                            )
                            Result.success(mappedData)
                        }

                        // This is checked before the store-list failure case, so when both calls
                        // fail, this message is returned and the store error is dropped.
                        availableResult.isFailure -> {
                            Result.failure(Throwable("No available stores for this product"))
                        }

                        // Store list could not be loaded: map availability without store details
                        storesResult.isFailure && availableResult.isSuccess -> {
                            val availableList = availableResult.getOrNull() ?: emptyList()
                            val mappedData = mapper.mapToUIData(
                                productCode = storeRequest.productCode,
                                storeDetail = null,
                                input = availableList
                            )
                            Result.success(mappedData)
                        }

                        else -> {
                            Result.failure(Throwable("An unexpected error occurred"))
                        }
                    }
                })
        }
}
