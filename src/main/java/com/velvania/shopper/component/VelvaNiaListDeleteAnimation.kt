/*
 * Scrolling list whose rows animate when the list changes: a row that leaves the list fades out,
 * the rows below slide up into its place, and a new row fades in. Rows are told apart by the item's
 * hashCode, so an equal item keeps its row when the list is replaced by a fresh copy; items that
 * share a hashCode get distinct keys by their order of appearance.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun <T> VelvaNiaListDeleteAnimation(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemContent: @Composable (T) -> Unit
) {
    // Keys are strings so the list can save its state; "hash#n" is the n-th item with that hash.
    val keys = remember(items) {
        val seen = HashMap<Int, Int>()
        items.map { item ->
            val hash = item.hashCode()
            val n = seen[hash] ?: 0
            seen[hash] = n + 1
            "$hash#$n"
        }
    }
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(items = items, key = { index, _ -> keys[index] }) { _, item ->
            Box(modifier = Modifier.animateItem()) {
                itemContent(item)
            }
        }
    }
}
