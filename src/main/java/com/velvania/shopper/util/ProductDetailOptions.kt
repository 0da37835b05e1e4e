/*
 * How the product detail screen treats its optional sections; set from the shop's settings. For
 * now that is the comments section, which is shown unless the settings hide it.
 */
package com.velvania.shopper.util

object ProductDetailOptions {

    enum class Option { ShowOption, HideOption }

    var commentOption: Option = Option.ShowOption
}
