/*
 * The review prompt for the customer's last delivered order: the comment popup for the order's
 * first product, shown over MainActivity. The product's id is then kept in
 * CustomerValues.productEvaluationForVisible, so the same single-product order does not prompt
 * again (MainActivity re-enables the prompt when a newer order arrives).
 */
package com.velvania.shopper.main

import androidx.fragment.app.FragmentActivity
import com.velvania.model.OrderItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.app_modules.product_comment.CommentPopupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun productEvaluationTask(activity: FragmentActivity, order: OrderItem) =
    withContext(Dispatchers.Main) {
        val productId = order.orderDetails?.firstOrNull()?.productId
        if (productId.isNullOrEmpty() || activity.isFinishing || activity.isDestroyed) return@withContext
        CustomerValues.productEvaluationForVisible = productId
        CommentPopupFragment.newInstance(productId).show(activity.supportFragmentManager, "CommentPopupFragment")
    }
