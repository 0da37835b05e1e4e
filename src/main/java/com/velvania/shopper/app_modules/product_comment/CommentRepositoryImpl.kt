/*
 * The comments' data source over the app's REST service: a product's comment list, and a rated
 * comment sent as the comment form (Config.defaultParams with the comment under "data") for the
 * logged-in customer. Both answers pass BaseRepository, and run on the IO dispatcher.
 */
package com.velvania.shopper.app_modules.product_comment

import com.velvania.model.response.ClassicResponseItem
import com.velvania.model.response.CommentResponseItem
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.awaitResponse

class CommentRepositoryImpl @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : CommentRepository {

    override suspend fun fetchCommentList(productId: String): Flow<ResResult<CommentResponseItem>> =
        baseRepository.apiResponse { service.getComments(productId) }.flowOn(Dispatchers.IO)

    override fun sendComments(productId: String, commentBody: String, commentTitle: String, rate: Float, isNameDisplayed: Boolean): Flow<ResResult<ClassicResponseItem>> {
        val comment = JSONObject()
            .put("CustomerId", CustomerValues.customerId)
            .put("ProductId", productId)
            .put("Comment", commentBody)
            .put("Title", commentTitle)
            .put("Rate", rate.toString())
            .put("IsNameDisplayed", isNameDisplayed)
        val params = Config.defaultParams
        params["data"] = JSONArray().put(comment)
        return baseRepository.apiResponse { service.sendComment(params).awaitResponse() }.flowOn(Dispatchers.IO)
    }
}
