/*
 * The product screen's view model: the products of a showcase row (through BaseRepository, on the
 * IO dispatcher; a showcase row asks for at most SHOWCASE_SIZE products), the stores holding the
 * product, and the personalization image upload, whose results the screen collects from
 * uploadResult (every result is delivered, also one equal to the last).
 */
package com.velvania.shopper.app_modules.product_detail

import androidx.lifecycle.viewModelScope
import com.velvania.model.request.WhichStoreRequest
import com.velvania.model.response.ImageUploadPersonalizationResponse
import com.velvania.model.response.ProductGalleryResponseItem
import com.velvania.shopper.Config
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val repository: ProductDetailRepository,
    private val baseRepository: BaseRepository,
    private val whichStoreUseCase: WhichStoreUseCase,
    private val personalizationRepository: PersonalizationRepository
) : BaseViewModel() {

    companion object {
        const val SHOWCASE_SIZE = 10
    }

    val uploadResult = MutableSharedFlow<ResResult<ImageUploadPersonalizationResponse>?>(extraBufferCapacity = 1)

    fun getProductsFlow(apiName: String, queries: HashMap<String, Any?>, isShowcase: Boolean): Flow<ResResult<ProductGalleryResponseItem>> {
        val query = HashMap<String, Any?>(Config.defaultParams).apply { putAll(queries) }
        if (isShowcase) query["limit"] = SHOWCASE_SIZE
        return baseRepository.apiResponse { repository.getProducts(apiName, query) }.flowOn(Dispatchers.IO)
    }

    suspend fun whichStore(storeRequest: WhichStoreRequest): Flow<Result<List<WhichStoreUIData>>> = whichStoreUseCase(storeRequest)

    fun uploadImage(productId: String, cartIndex: String, file: File) {
        viewModelScope.launch {
            personalizationRepository.uploadImage(productId, cartIndex, file).flowOn(Dispatchers.IO).collect { uploadResult.emit(it) }
        }
    }
}
