/*
 * Wraps ProductDetailActivity.personalizationImageUploadClicked in a one-argument function object,
 * so it can be passed wherever a (PersonalizationItem) -> Unit callback is expected.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.model.PersonalizationItem

/**
 * Function reference to [ProductDetailActivity.personalizationImageUploadClicked].
 */
internal class PersonalizationImageUploadClickedRef(
    private val receiver: ProductDetailActivity
) : (PersonalizationItem) -> Unit {
    override fun invoke(personalizationItem: PersonalizationItem) {
        receiver.personalizationImageUploadClicked(personalizationItem)
    }
}
