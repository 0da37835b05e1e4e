/*
 * The comment popup for one product (written minimal by the home area for the review prompt; the
 * product detail area writes the popup). newInstance carries the product's id in the arguments.
 */
package com.velvania.shopper.app_modules.product_comment

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class CommentPopupFragment : DialogFragment() {
    companion object {
        fun newInstance(productId: String) = CommentPopupFragment().apply {
            arguments = bundleOf("product_id" to productId)
        }
    }
}
