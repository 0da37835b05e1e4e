/*
 * Sends a product comment and exposes the outcome through LiveData for a comment popup. Callers
 * use sendCommentsWrapper, which runs sendComments in viewModelScope so that the work is cancelled
 * with the ViewModel. The repository call is wrapped by the inherited safeApiCall, and its result
 * is matched as Success or Error; an Error is reported once through requestErrorManager, without
 * a retry. The inherited loading flag is raised before the call and lowered on both branches.
 */
package com.velvania.shopper.app_modules.product_comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.ClassicResponseItem
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CommentPopupViewModel @Inject constructor(
    private val repository: CommentRepository
) : BaseViewModel() {

    /**
     * Keeps the whole Success result so that observers can read more than its message.
     */
    private val responseLiveData = MutableLiveData<ResResult<ClassicResponseItem>>()
    private val failureMessage = MutableLiveData<String>()
    private val successMessage = MutableLiveData<String>()

    private suspend fun sendComments(
        productId: String,
        commentBody: String,
        commentTitle: String,
        rate: Float,
        isNameDisplayed: Boolean
    ) {
        loading.postValue(true)
        when (val result = safeApiCall {
            repository.sendComments(productId, commentBody, commentTitle, rate, isNameDisplayed)
        }) {

            is ResResult.Success -> {
                loading.postValue(false)
                responseLiveData.postValue(result)
                // If the message is null, toString posts the text "null" instead of skipping the
                // post.
                successMessage.postValue(result.result.message.toString())

            }

            is ResResult.Error -> {
                loading.postValue(false)
                // An empty string is used when the error carries no message, and the second
                // argument names the failed call.
                requestErrorManager.value = RequestErrorModel(result.message ?: "", "sendComments")

            }
        }
    }

    fun getFailureMessage(): MutableLiveData<String> {
        return failureMessage
    }

    fun getResponseLiveData(): MutableLiveData<ResResult<ClassicResponseItem>> {
        return responseLiveData
    }

    fun getSuccessMessage(): MutableLiveData<String> {
        return successMessage
    }

    fun sendCommentsWrapper(productId: String, commentBody: String, commentTitle: String, rate: Float, isNameDisplayed: Boolean) {
        viewModelScope.launch {
            sendComments(productId, commentBody, commentTitle, rate, isNameDisplayed)
        }
    }

}
