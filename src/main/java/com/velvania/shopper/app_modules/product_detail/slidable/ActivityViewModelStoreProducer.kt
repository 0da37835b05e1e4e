/*
 * Returns the host activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment):() -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
