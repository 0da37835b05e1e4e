/*
 * Gives the stores that hold a product, ready for the "which stores have it" list, or the reason
 * there are none.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.request.WhichStoreRequest
import kotlinx.coroutines.flow.Flow

interface WhichStoreUseCase {
    suspend operator fun invoke(storeRequest: WhichStoreRequest): Flow<Result<List<WhichStoreUIData>>>
}
