/*
 * Told how the basket list scrolls: back at the top, down by dy pixels, or up. Each has an empty
 * default, so a listener overrides only what it needs.
 */
package com.velvania.shopper.app_modules.basket

interface BasketRecyclerViewListener {
    fun onScrollToTop() {}
    fun onScrollDown(dy: Int) {}
    fun onScrollUp() {}
}
