/*
 * Supplies the host activity's default ViewModel factory; invoking it before the fragment is
 * attached throws.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment): () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
