/*
 * What the product's features screens (comments) share with their view model: the state they
 * draw (the product, its comments and the star distribution), the events they send (load the
 * comments, report one) and the one-off effects they receive (an error to retry, a mail to start).
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.content.Intent
import com.velvania.model.ProductItem
import com.velvania.model.response.CommentResponseItem
import com.velvania.shopper.app_modules.product_detail.slidable.comment.RatingBucket

object SlidableFeaturesContract {

    /** commentList and ratingDistribution stay null until the comments have loaded once. */
    data class CommentState(
        val productItem: ProductItem? = null,
        val commentList: List<CommentResponseItem.CommentItem>? = null,
        val ratingDistribution: List<RatingBucket>? = null
    )

    sealed class CommentEvent {
        object LoadComments : CommentEvent()
        data class CommentReport(val reportComment: String) : CommentEvent()
    }

    sealed class CommentEffect {
        object ShowError : CommentEffect()
        data class NavigateToMail(val intent: Intent) : CommentEffect()
    }
}
