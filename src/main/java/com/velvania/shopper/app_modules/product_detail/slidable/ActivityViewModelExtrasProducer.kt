/*
 * Returns creation extras for activity-scoped ViewModels: the given producer's result when it
 * yields non-null, otherwise the host activity's default extras.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
	override fun invoke(): CreationExtras {
		val extras = extrasProducer?.invoke()
		return if (extras != null) extras else fragment.requireActivity().defaultViewModelCreationExtras
	}
}
