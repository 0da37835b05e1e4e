/*
 * Product cards of a showcase catalog row, `columns` cards to a screen width. Each card shows the
 * image, name and price (with the price before discount when there is one); the stock alert line
 * shows for an out-of-stock product, otherwise it takes showStockAlertLayout (INVISIBLE keeps the
 * cards of a row with a running deal the same height). A tap opens the product's detail screen,
 * with the calling screen (from) as its previous page.
 */
package com.velvania.shopper.app_modules.showcase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.anlytics.PreviousPage
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText

class ShowcaseCatalogAdapter(
    private val list: ArrayList<IndexItem.OptionsBean>,
    private val columns: Int,
    private val context: Context,
    private val showStockAlertLayout: Int,
    private val from: String
) : RecyclerView.Adapter<ShowcaseCatalogAdapter.ProductViewHolder>() {

    class ProductViewHolder(val binding: ItemShowcaseCatalogProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(ItemShowcaseCatalogProductBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = list[position]
        holder.binding.bindProduct(product, columns, showStockAlertLayout)
        holder.binding.root.setOnClickListener {
            ProductDetailActivity.intentData(
                context = context, productID = product.id, previousPage = PreviousPage.index
            )?.also { context.startActivity(it) }
        }
    }
}

/** Fills a product card: its width from the column count, image, name, prices and stock line. */
internal fun ItemShowcaseCatalogProductBinding.bindProduct(
    product: IndexItem.OptionsBean, columns: Int, stockAlertVisibility: Int
) {
    root.layoutParams = RecyclerView.LayoutParams(
        Tool.getWidthHeightWithColumn(1.0, columns.coerceAtLeast(1))[0],
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val context = root.context
    val currency = product.target_currency ?: product.currency.orEmpty()
    val plusVat = product.display_vat != "1"
    productImage.loadUrl(product.image.orEmpty())
    productName.text = product.name ?: product.title
    productPrice.text = preparePriceText(product.price_sell, currency, plusVat, context)
    val oldPrice = product.price_not_discounted
    productOldPrice.visibility = if (oldPrice != null && oldPrice > product.price_sell) View.VISIBLE else View.GONE
    if (oldPrice != null) productOldPrice.text = preparePriceText(oldPrice, currency, plusVat, context)
    stockAlertLayout.visibility = if (!product.in_stock) View.VISIBLE else stockAlertVisibility
}
