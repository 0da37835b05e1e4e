/*
 * The showcase settings of a category: the HTML shown above its product list. Java-serializable,
 * so it travels in fragment arguments.
 */
package com.velvania.model.data

import java.io.Serializable

data class Showcase(
    val mobileTop: String? = null
) : Serializable
