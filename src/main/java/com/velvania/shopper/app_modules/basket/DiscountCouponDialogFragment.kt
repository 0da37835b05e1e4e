/*
 * The coupon code dialog: a header, the code field (filled with a suggested code when there is
 * one) and apply. Apply posts the typed code under this class's name as the "couponCode" result
 * the basket listens for; a blank field posts no code, which removes the applied coupon.
 */
package com.velvania.shopper.app_modules.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.velvania.shopper.R

class DiscountCouponDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(header: String, preDefinedDiscountCoupon: String?) = DiscountCouponDialogFragment().apply {
            arguments = bundleOf("header" to header, "coupon" to preDefinedDiscountCoupon)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_discount_coupon_dialog, container, false)
        view.requireViewById<TextView>(R.id.coupon_header).text = arguments?.getString("header").orEmpty()
        val code = view.requireViewById<EditText>(R.id.coupon_code)
        code.setText(arguments?.getString("coupon").orEmpty())
        view.requireViewById<View>(R.id.apply_coupon_button).setOnClickListener {
            val typed = code.text.toString().trim()
            setFragmentResult(DiscountCouponDialogFragment::class.java.name, bundleOf("couponCode" to typed.ifEmpty { null }))
            dismiss()
        }
        return view
    }
}
