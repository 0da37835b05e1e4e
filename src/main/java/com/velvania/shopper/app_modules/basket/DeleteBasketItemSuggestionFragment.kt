/*
 * Asked before a cart line is removed: the product's title, and three choices: remove it, remove
 * it and move it to the favourites, or keep it. The choice goes to the delegate (MainActivity,
 * which sets itself when this attaches and passes it on to the basket) and the sheet closes.
 */
package com.velvania.shopper.app_modules.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.shopper.R

class DeleteBasketItemSuggestionFragment : BottomSheetDialogFragment() {

    interface Delegate {
        fun onDeleteItemDeleteOnly(productId: String, variantId: Int, cartIndex: Int)
        fun onDeleteItemDeleteAndAddToFavorite(productId: String, variantId: Int, cartIndex: Int)
        fun onDeleteItemCanceled()
    }

    private var delegate: Delegate? = null

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    companion object {
        fun newInstance(title: String, productId: String, variantId: Int, cartIndex: Int) =
            DeleteBasketItemSuggestionFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("product_id", productId)
                    putInt("variant_id", variantId)
                    putInt("cart_index", cartIndex)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delete_basket_item_suggestion, container, false)
        val args = requireArguments()
        val productId = args.getString("product_id").orEmpty()
        val variantId = args.getInt("variant_id")
        val cartIndex = args.getInt("cart_index")
        view.requireViewById<TextView>(R.id.delete_item_title).text = args.getString("title").orEmpty()
        view.requireViewById<View>(R.id.delete_only_button).setOnClickListener {
            delegate?.onDeleteItemDeleteOnly(productId, variantId, cartIndex)
            dismiss()
        }
        view.requireViewById<View>(R.id.delete_and_favorite_button).setOnClickListener {
            delegate?.onDeleteItemDeleteAndAddToFavorite(productId, variantId, cartIndex)
            dismiss()
        }
        view.requireViewById<View>(R.id.cancel_button).setOnClickListener {
            delegate?.onDeleteItemCanceled()
            dismiss()
        }
        return view
    }
}
