/*
 * Styles the small views of product cards and the product detail screen, called by the bindings
 * and the list adapters: the product tags (new, s1 to s4, opportunity, free shipping) sized for the
 * card's column count (0 is the detail screen), the favorite heart, the toolbar icons, and the
 * loading animation. Icons named by a string are drawables of that name, looked up at run time.
 */
package com.velvania.shopper.util

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R

object DataBindingAdapters {

    @JvmStatic
    fun setNewTag(view: TextView, column: Int) {
        styleTag(view, view.context.getString(R.string.new_product), column)
    }

    @JvmStatic
    fun setS1Tag(view: TextView, column: Int) {
        styleTag(view, InitConstants.s1TagData?.title, column)
    }

    @JvmStatic
    fun setS2Tag(view: TextView, column: Int) {
        styleTag(view, InitConstants.s2TagData?.title, column)
    }

    @JvmStatic
    fun setS3Tag(view: TextView, column: Int) {
        styleTag(view, InitConstants.s3TagData?.title, column)
    }

    @JvmStatic
    fun setS4Tag(view: TextView, column: Int) {
        styleTag(view, InitConstants.s4TagData?.title, column)
    }

    @JvmStatic
    fun setOpportunityTag(textView: TextView, imageView: ImageView, column: Int) {
        styleTag(textView, textView.context.getString(R.string.opportunity), column)
        imageView.setImageResource(R.drawable.ic_opportunity)
    }

    @JvmStatic
    fun setFreeShippingTag(textView: TextView, imageView: ImageView, column: Int) {
        styleTag(textView, textView.context.getString(R.string.free_shipping), column)
        imageView.setImageResource(R.drawable.ic_free_shipping)
    }

    /** A filled heart for a favorite, an outlined one otherwise, in the main colour. */
    @JvmStatic
    fun setFavoriteTag(view: ImageView, column: Int, active: Boolean) {
        view.setImageResource(if (active) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
        view.imageTintList = ColorStateList.valueOf(ColorsAndBackgrounds.appMainColor)
        val padding = (if (column >= 3) 2 else 4).getDp()
        view.setPadding(padding, padding, padding, padding)
    }

    @JvmStatic
    fun setToolbarFavoriteIcon(view: ImageView, active: Boolean) {
        view.setImageResource(if (active) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
        view.imageTintList = ColorStateList.valueOf(ColorsAndBackgrounds.actionBarButtonColor)
    }

    /** The toolbar icon named "ic_" + name (e.g. "share" gives ic_share), in the toolbar colour. */
    @JvmStatic
    fun setTagCustomIcon(view: ImageView, name: String) {
        view.setImageResource(drawableId(view, "ic_$name"))
        view.imageTintList = ColorStateList.valueOf(ColorsAndBackgrounds.actionBarButtonColor)
    }

    /** Shows the animated drawable of that name (e.g. "loading") and starts it. */
    @JvmStatic
    fun setAnimation(view: ImageView, name: String) {
        view.setImageResource(drawableId(view, name))
        (view.drawable as? Animatable)?.start()
    }

    private fun drawableId(view: ImageView, name: String): Int =
        view.resources.getIdentifier(name, "drawable", view.context.packageName)

    // White text on a rounded main-colour label; smaller text and padding in narrower cards.
    private fun styleTag(view: TextView, text: String?, column: Int) {
        view.text = text
        view.setTextColor(TAG_TEXT_COLOR)
        view.textSize = when (column) {
            2 -> 12f
            3 -> 10f
            else -> 14f
        }
        val horizontal = (if (column >= 3) 4 else 6).getDp()
        val vertical = (if (column >= 3) 1 else 2).getDp()
        view.setPadding(horizontal, vertical, horizontal, vertical)
        view.background = GradientDrawable().apply {
            cornerRadius = 4.getDp().toFloat()
            setColor(ColorsAndBackgrounds.appMainColor)
        }
    }

    private const val TAG_TEXT_COLOR = 0xFFFFFFFF.toInt()
}
