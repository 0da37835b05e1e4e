/*
 * Price and number formatting. Prices are written the Turkish way ("1.234,50") with as many
 * decimals as CustomerValues.virguleChar says, followed by the currency; quantities are plain
 * numbers with a dot and no trailing zeros ("2.5", "3"), so they parse back with toDouble. Also VAT,
 * rounding, and the amount still missing for free shipping.
 */
package com.velvania.shopper.util

import android.content.Context
import android.widget.TextView
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

private val TURKISH = Locale("tr", "TR")

/** The price with vat percent added, e.g. 100.0 with 18 gives 118.0. */
fun Double.addVat(vat: Int): Double = this + this * vat / 100.0

/** The price in the shop's format with the currency, e.g. "1.234,50 TL", plus the "+VAT" note. */
fun preparePriceText(price: Double, currency: String, plusVat: Boolean, context: Context): String {
    val text = formatPrice(price) + " " + currency
    return if (plusVat) text + " " + context.getString(R.string.plus_vat) else text
}

fun setPriceText(textView: TextView, price: Double, currency: String, plusVat: Boolean) {
    textView.text = preparePriceText(price, currency, plusVat, textView.context)
}

/** A quantity without trailing zeros and with a dot, e.g. 2.0 gives "2" and 2.5 gives "2.5". */
fun productDecimalFormat(value: Double): String =
    DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(value)

/** Always two decimals, Turkish style, e.g. 1234.5 gives "1.234,50". */
fun Double.decimalFormatWithZero(): String =
    DecimalFormat("#,##0.00", DecimalFormatSymbols(TURKISH)).format(this)

/** Rounds half up to the given decimals, e.g. 0.30000000000000004 with 2 gives 0.3. */
fun toFixed(value: Double, digits: Int): Double =
    BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toDouble()

/** Rounds through a fixed-decimals text, e.g. 118.004 with 2 gives 118.0. */
fun Double.toFixedWithFormat(digits: Int): Double =
    String.format(Locale.US, "%.${digits}f", this).toDouble()

/** The number with the given decimals in the device locale, e.g. 3.65 with 1 gives "3,7" in Turkish. */
fun Double.toDigitAfterComma(digits: Int): String = String.format("%.${digits}f", this)

/** Reads a Turkish-formatted number, e.g. "1.234,50" gives 1234.5; throws ParseException otherwise. */
fun getDoubleFromString(text: String): Double = NumberFormat.getNumberInstance(TURKISH).parse(text).toDouble()

/** What the cart still needs for free shipping, formatted as a price without currency. */
fun freeShipping(totalPrice: Double): String =
    formatPrice(InitConstants.freeShippingLimit.toDouble() - totalPrice)

/** The Turkish lira code "TRY" (any case) as the "TL" label; other codes stay as they are. */
fun String.currencyTRYtoTL(): String = if (equals("TRY", ignoreCase = true)) "TL" else this

internal fun formatPrice(price: Double): String =
    String.format(TURKISH, "%,.${CustomerValues.virguleChar}f", price)
