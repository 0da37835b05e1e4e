/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is first looked up only when
 * invoke runs.
 */
package com.velvania.shopper.custom_views

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DeleteDialogFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
