/*
 * The view model the product's features screens share through their activity. LoadComments asks
 * the comment repository for the product's comments: the list and a five-star distribution (each
 * rating rounded to its star, 1 to 5) go into the state, a failed or refused answer sends
 * ShowError. CommentReport builds a mail to the shop's report address with the comment in it and
 * sends it as NavigateToMail. The product comes from the hosting screen.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvania.model.ProductItem
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.product_comment.CommentRepository
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableFeaturesContract.CommentEffect
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableFeaturesContract.CommentEvent
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableFeaturesContract.CommentState
import com.velvania.shopper.app_modules.product_detail.slidable.comment.RatingBucket
import com.velvania.shopper.refactoring.core.ResResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SlidableFeaturesViewModel @Inject constructor(
    private val commentRepository: CommentRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _state = MutableStateFlow(CommentState())
    val state: StateFlow<CommentState> = _state

    private val _effect = Channel<CommentEffect>(Channel.BUFFERED)
    val effect: Flow<CommentEffect> = _effect.receiveAsFlow()

    fun setProductItem(productItem: ProductItem) {
        _state.value = _state.value.copy(productItem = productItem)
    }

    fun onEvent(event: CommentEvent) {
        when (event) {
            is CommentEvent.LoadComments -> loadComments()
            is CommentEvent.CommentReport -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.comment_report_mail)))
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_comment))
                    .putExtra(Intent.EXTRA_TEXT, event.reportComment)
                _effect.trySend(CommentEffect.NavigateToMail(intent))
            }
        }
    }

    private fun loadComments() {
        val productId = _state.value.productItem?.id.orEmpty()
        viewModelScope.launch {
            commentRepository.fetchCommentList(productId).collect { result ->
                val response = (result as? ResResult.Success)?.result
                if (response?.success == true) {
                    val comments = response.data.orEmpty()
                    val buckets = comments.groupingBy { it.rate.roundToInt().coerceIn(1, 5) }.eachCount()
                        .map { (stars, count) -> RatingBucket(stars, count) }
                    _state.value = _state.value.copy(commentList = comments, ratingDistribution = buckets)
                } else {
                    _effect.send(CommentEffect.ShowError)
                }
            }
        }
    }
}
