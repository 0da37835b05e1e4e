/*
 * Where a product tag (new, favorite, stock, related products, ...) sits on a product card, or on
 * the detail screen's rich bar; hide leaves the tag out.
 */
package com.velvania.model.enum_

enum class TagPosition {
    hide,
    right_top,
    right_bottom,
    right_bottom_up,
    left_top,
    left_bottom,
    left_bottom_up,
    bottom_top,
    bottom_bottom,
    rich_bar
}
