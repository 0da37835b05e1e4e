/*
 * Data source for product comments: one call loads a product's comment list, and the other submits
 * a rated comment, both returning a Flow of ResResult.
 */
package com.velvania.shopper.app_modules.product_comment

import com.velvania.model.response.ClassicResponseItem
import com.velvania.model.response.CommentResponseItem
import com.velvania.shopper.refactoring.core.ResResult
import kotlinx.coroutines.flow.Flow

interface CommentRepository {
    suspend fun fetchCommentList(productId: String): Flow<ResResult<CommentResponseItem>>
    fun sendComments(productId: String, commentBody: String, commentTitle: String, rate: Float, isNameDisplayed: Boolean): Flow<ResResult<ClassicResponseItem>>
}
