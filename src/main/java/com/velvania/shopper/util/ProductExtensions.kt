/*
 * Product helpers for the lists: the catalog image, the lowest quantity that may be ordered, the
 * price text sizes of a card, and the "special price in the cart" note. That note comes from a
 * shop setting whose $key$ placeholders are filled from the product; a placeholder that cannot be
 * filled becomes the error marker $Hata$, and a note carrying it is not shown.
 */
package com.velvania.shopper.util

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.velvania.model.ProductItem
import com.velvania.shopper.InitConstants
import com.velvania.shopper.app_modules.product_gallery.ProductListViewSizes
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

private const val ERROR_MARKER = "\$Hata\$"
private val PLACEHOLDER = Regex("\\$[A-Za-z0-9_]+\\$")

fun ProductItem.getCatalogImageUrl(): String? = image?.getImageBySize(InitConstants.imageSizeList)

/** min_order_count when the product sets one, else one stock increment. */
fun getMinOrderCountWithSettings(item: ProductItem): Double =
    if (item.min_order_count > 0) item.min_order_count else item.stock_increment

/**
 * The product's value for a note placeholder: "$numeric1Price$" is numeric1 as a price (with VAT
 * when the product displays VAT), "$target_currency$" the currency. Anything else, or a numeric1
 * that is not a number, gives "$Hata$".
 */
fun ProductItem?.getValueByKey(key: String): String {
    if (this == null) return ERROR_MARKER
    return when (key) {
        "\$numeric1Price\$" -> numeric1?.toDoubleOrNull()
            ?.let { formatPrice(if (display_vat == "1") it.addVat(vat) else it) }
            ?: ERROR_MARKER
        "\$target_currency\$" -> target_currency
        else -> ERROR_MARKER
    }
}

/** The shop's cart-price note (HTML) for this product, or null when the shop has none. */
fun ProductItem.specialDiscountInTheCart(): String? =
    InitConstants.specialDiscountInTheCart?.getLocaleValueWithDefault()
        ?.replace(PLACEHOLDER) { getValueByKey(it.value) }

/**
 * Shows the cart-price note in the web view, or hides its container when there is no complete
 * note. Returns whether the note is shown.
 */
fun ProductItem.showNumeric1Price(
    context: Context,
    specialDiscountInTheCartView: WebView,
    specialDiscountInTheCartContainer: View,
): Boolean {
    val note = specialDiscountInTheCart()
    if (note.isNullOrEmpty() || note.contains(ERROR_MARKER)) {
        specialDiscountInTheCartContainer.gone()
        return false
    }
    specialDiscountInTheCartContainer.show()
    specialDiscountInTheCartView.loadDataWithBaseURL(null, note, "text/html", "UTF-8", null)
    return true
}

/**
 * Gives the card's price texts the sizes chosen for its column count. While the discount percent
 * badge is shown (hidePrice not true) it shares the row, so both prices are one point smaller.
 */
fun changeProductPriceTextSize(
    size: ProductListViewSizes,
    discountPercentTv: TextView,
    priceNotDiscountedTv: TextView,
    priceSellTv: TextView,
    hidePrice: Boolean?,
) {
    val shrink = if (hidePrice == true) 0f else 1f
    priceSellTv.textSize = size.price_text_size - shrink
    priceNotDiscountedTv.textSize = size.price_not_discounted_text_size - shrink
    discountPercentTv.textSize = size.price_not_discounted_text_size - shrink
}
