/*
 * The categories tab's view model: reads the category tree of the tab's slider from the backend
 * (CategoriesRepository.newCategoryRequest) and hands it on as CategoryModel trees
 * (CategoryTreeMapper). loading follows the request; a failed request or a refused answer is
 * reported on requestErrorManager for the screen's retry dialog.
 */
package com.velvania.shopper.app_modules.categories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.data.CategoryModel
import com.velvania.model.mapper.CategoryTreeMapper
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    private val categoriesRepository: CategoriesRepository
) : BaseViewModel() {

    companion object {
        /** The mobile slider whose categories the tab shows. */
        const val CATEGORIES_SLIDER_ID = "1"
    }

    val categories = MutableLiveData<List<CategoryModel>>()

    fun loadCategories() {
        loading.value = true
        viewModelScope.launch {
            try {
                val response = categoriesRepository.newCategoryRequest(hashMapOf(), CATEGORIES_SLIDER_ID)
                val body = response.body()
                if (response.isSuccessful && body?.success == true) {
                    categories.value = CategoryTreeMapper.newCategoryMapToCategory(body.data.orEmpty())
                } else {
                    val message = body?.message?.firstOrNull()?.text?.firstOrNull()?.toString()
                    requestErrorManager.value = RequestErrorModel(message ?: response.message(), "newCategoryRequest")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                requestErrorManager.value = RequestErrorModel(e.message ?: "", "newCategoryRequest")
            }
            loading.value = false
        }
    }
}
