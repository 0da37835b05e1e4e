/*
 * Holds the colours the shop's settings choose for the app, as ARGB ints, plus the tint lists and
 * backgrounds built from them. Each colour is a var with a default that stays until the settings
 * set it. The tint lists and drawables are made anew on every read from the current colours, so a
 * view gets its own drawable and a colour changed later shows on the next read.
 */
package com.velvania.shopper.util

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object ColorsAndBackgrounds {

    private const val GRAY = 0xFF6D6E71.toInt()
    private const val LIGHT_GRAY = 0xFFD0D0D0.toInt()
    private const val DARK_TEXT = 0xFF333333.toInt()
    private const val WHITE = 0xFFFFFFFF.toInt()
    private const val PAGE_BACKGROUND = 0xFFF9F9F9.toInt()
    private const val DISCOUNT_RED = 0xFFFB1E1C.toInt()
    private const val IN_STOCK_GREEN = 0xFF00AB56.toInt()

    var appMainColor: Int = 0xFF443572.toInt()

    var actionBarColor: Int = WHITE
    var actionBarButtonColor: Int = DARK_TEXT

    var accountTextFrameColor: Int = GRAY

    var categoryScreenTextColor: Int = DARK_TEXT
    var categoryScreenSeparatorColor: Int = LIGHT_GRAY

    var indexBackgroundColor: Int = PAGE_BACKGROUND
    var indexTitleColor: Int = DARK_TEXT
    var indexListBackgroundColor: Int = WHITE
    var indexListTitleColor: Int = DARK_TEXT
    var indexListIconColor: Int = DARK_TEXT
    var socialMediaBackgroundColor: Int = PAGE_BACKGROUND

    var imageIndicatorColor: Int = 0xFF443572.toInt()
    var commentStarColor: Int = 0xFFFFC400.toInt()

    var listAddToCartColor: Int = 0xFF443572.toInt()
    var listAddToCartTextColor: Int = WHITE

    var filterButtonColor: Int = 0xFF443572.toInt()
    var filterButtonTextColor: Int = WHITE

    // Shown on the snackbar's dark background.
    var goToCartTextColor: Int = 0xFFFFC400.toInt()

    var bottomBarBackgroundColor: Int = WHITE

    /** Checked items in the main colour, the rest gray. */
    val bottomBarItemIconTintList: ColorStateList
        get() = checkedTint(GRAY)

    /** A checked switch's track in the main colour, an unchecked one light gray. */
    val switchTrackColorStateList: ColorStateList
        get() = checkedTint(LIGHT_GRAY)

    /** A checked campaign checkbox in the main colour, an unchecked one gray. */
    fun getCartCampaignCheckboxBackground(): ColorStateList = checkedTint(GRAY)

    val commonDiscountBackground: Drawable
        get() = rounded(DISCOUNT_RED)

    val commonInStockBackground: Drawable
        get() = rounded(IN_STOCK_GREEN)

    val commonStockOutBackground: Drawable
        get() = rounded(GRAY)

    val cartBuyButtonBackground: Drawable
        get() = rounded(appMainColor)

    val cornerRadiusToLoginButton: Drawable
        get() = rounded(appMainColor)

    private fun checkedTint(uncheckedColor: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(appMainColor, uncheckedColor)
    )

    // A filled rectangle with 8dp corners; the system density is used since no Context is at hand.
    private fun rounded(color: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 8 * Resources.getSystem().displayMetrics.density
        setColor(color)
    }
}
