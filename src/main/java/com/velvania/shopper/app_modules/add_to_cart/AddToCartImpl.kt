/*
 * Adds a list's products to the cart through ProductDetailPresenter. A personalized product opens
 * its product screen (the form is filled there); a variant product goes in with the variant chosen
 * for it, or opens the variant picker first: a sheet with the values of its first variant feature,
 * then of its second when it has one. Each choice is told to the list (Events.SelectedVariant) and
 * the last one puts the product in the cart. A product whose variants could not be loaded is
 * reported with a toast.
 */
package com.velvania.shopper.app_modules.add_to_cart

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.model.ProductItem
import com.velvania.model.data.AddCartData
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.basket.BasketAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.product_detail.adapter.VariantAdapter
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import es.dmoral.toasty.Toasty

class AddToCartImpl : AddToCart {

    /** The variant chosen for one product of the list: which features are chosen, and the variant. */
    class SelectedVariantBasket {
        private var variant1Selected = false
        private var variant2Selected = false
        private var variantId = ""

        fun setVariant1Selected(selected: Boolean) {
            variant1Selected = selected
        }

        fun setVariant2Selected(selected: Boolean) {
            variant2Selected = selected
        }

        fun setVariantId(id: String) {
            variantId = id
        }

        fun getVariantId(): String = variantId
    }

    override var variantName: String? = null
    override var variantId: String? = null
    override var variantTypeId: String? = null
    override var selectVariantAdapter: VariantAdapter? = null
    override var selectedVariantList = ArrayList<SelectedVariantBasket>()

    private var context: Context? = null
    private var presenter: ProductDetailPresenter? = null
    private var adapter: BasketAdapter? = null

    override fun setDefaultValue(defaultValue: Int) {
        selectedVariantList = ArrayList(List(defaultValue) { SelectedVariantBasket() })
    }

    override fun setup(context: Context, presenter: ProductDetailPresenter?, layoutInflater: LayoutInflater, adapter: BasketAdapter) {
        this.context = context
        this.presenter = presenter
        this.adapter = adapter
    }

    override fun addToBasket(item: ProductItem, position: Int, openProductDetail: (ProductItem) -> Unit) {
        when {
            item.is_personalization_active -> openProductDetail(item)
            item.has_variant == "1" -> {
                val chosen = selectedVariantList.getOrNull(position)?.getVariantId()
                if (chosen.isNullOrEmpty()) openVariant(true, item, position) else addToCart(item, chosen)
            }
            else -> addToCart(item, item.variant_id ?: "0")
        }
    }

    private fun addToCart(item: ProductItem, variantId: String) {
        presenter?.addToCart(AddCartData(item.id, variantId, 1.0, -1, "", item, "basket", null))
    }

    override fun openVariant(isFirst: Boolean, item: ProductItem, position: Int) {
        presenter?.loadVariants(item.id) { filters ->
            val context = context ?: return@loadVariants
            val filter = filters.getOrNull(if (isFirst) 0 else 1)
            if (filter == null) {
                loadProductFailed(context.getString(R.string.something_went_wrong_try_again))
                return@loadVariants
            }
            val dialog = BottomSheetDialog(context)
            val list = RecyclerView(context)
            list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            selectVariantAdapter = VariantAdapter(filter.list) { value ->
                dialog.dismiss()
                RxBus.publish(
                    Events.SelectedVariant(item.id, position, true, !isFirst, value.id.orEmpty(), value.type.orEmpty(), value.typeId.orEmpty())
                )
                if (isFirst && filters.size > 1) openVariant(false, item, position) else addToCart(item, value.id.orEmpty())
                adapter?.notifyDataSetChanged()
            }
            list.adapter = selectVariantAdapter
            dialog.setContentView(list)
            dialog.show()
        }
    }

    override fun loadProductFailed(message: String) {
        context?.let { Toasty.error(it, message).show() }
    }
}
