/*
 * Picks the ViewModelProvider.Factory to use. It takes the lazily resolved owner's default factory
 * when the owner offers one, and otherwise falls back to the given fragment's default factory.
 */
package com.velvania.shopper.custom_views

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DeleteDialogFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value here resolves the lazy owner on the first call, so the owner
        // must be reachable by then.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
