/*
 * Asked before the whole cart is emptied. Yes empties it through the basket's own
 * BasketFragmentViewModel (so the basket, which watches its removeAllResponse, reloads); no keeps
 * it. Either way the dialog closes.
 */
package com.velvania.shopper.app_modules.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R

class DeleteAllCartItemsActionDialogFragment : DialogFragment() {

    companion object {
        fun newInstance() = DeleteAllCartItemsActionDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delete_all_cart_items, container, false)
        view.requireViewById<View>(R.id.yes_button).setOnClickListener {
            parentFragmentManager.fragments.firstOrNull { it is BasketFragment }?.let { basket ->
                ViewModelProvider(basket)[BasketFragmentViewModel::class.java].removeAll(CustomerValues.customerId.toInt())
            }
            dismiss()
        }
        view.requireViewById<View>(R.id.no_button).setOnClickListener { dismiss() }
        return view
    }
}
