/*
 * Fetches the products for one showcase slot and writes them into showcaseList at slotIndex,
 * leaving out the product held in productItem. Only the first value of the flow is used. An error,
 * or any other result, clears the slot through clearShowcaseSlot. The showcase RecyclerView is
 * made visible once any slot is ready with at least one product, and it is never hidden here.
 */
package com.velvania.shopper.app_modules.product_detail

import android.view.View
import com.velvania.shopper.refactoring.core.ResResult
import kotlinx.coroutines.flow.firstOrNull

/**
 * Loads the products of one showcase slot, leaving out the current product, and shows
 * the showcase list once any slot is ready with products.
 */
suspend fun ProductDetailActivity.loadShowcaseSlot(
    apiName: String,
    queries: HashMap<String, Any?>,
    slotIndex: Int
) {

            // firstOrNull suspends until the first emission. It yields null for an empty flow or a
            // null viewModel, and that null falls to the else branch.
            val res = viewModel?.getProductsFlow(apiName, queries, true)
                ?.firstOrNull()

            when (res) {
                is ResResult.Success -> {
                    val fetched = res.result.list
                        .filter { it.id != productItem.id }
                    // If slotIndex is out of range, the slot update is skipped, but
                    // notifyItemChanged still runs.
                    showcaseList?.getOrNull(slotIndex)?.let { slot ->
                        slot.ready = true
                        // The list is cleared before adding, so a reload replaces the products
                        // instead of appending duplicates.
                        slot.list.clear()
                        slot.list.addAll(fetched)
                    }
                    showcaseAdapter?.notifyItemChanged(slotIndex)
                    // For example, with slots [ready, empty] and [ready, 3 items], find returns
                    // the second slot and the list is shown.
                    if (showcaseList?.isEmpty() != true && showcaseList?.find { it.ready && it.list.isNotEmpty() } != null)
                        childBinding?.showcaseRecyclerView?.visibility = View.VISIBLE
                }
                is ResResult.Error -> {
                    // Slot failed: drop it.
                    clearShowcaseSlot(slotIndex)
                }
                else -> clearShowcaseSlot(slotIndex)
            }

            // This check runs after every branch, so when a slot is cleared on error the list is
            // still shown if another slot already has products.
            if (showcaseList?.isEmpty() != true && showcaseList?.find { it.ready && it.list.isNotEmpty() } != null)
                childBinding?.showcaseRecyclerView?.visibility = View.VISIBLE
}
