/*
 * The "which stores have it" sheet: the stores holding the product, each with its address, phone
 * and stock, or the reason there are none (the failure's message, or no_available_store for an
 * empty list).
 */
package com.velvania.shopper.app_modules.product_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.shopper.R
import com.velvania.shopper.databinding.DialogWhichStoreBinding
import com.velvania.shopper.databinding.ItemWhichStoreBinding
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.productDecimalFormat

class WhichStoreDialog(context: Context, result: Result<List<WhichStoreUIData>>) : BottomSheetDialog(context) {

    val binding: DialogWhichStoreBinding = DialogWhichStoreBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // getOrNull().orEmpty() turns a failure into an empty list, so this one check covers both
        // a failed call and a success with no stores.
        val stores = result.getOrNull().orEmpty()
        if (stores.isEmpty()) {
            binding.whichStoreList.gone()
            binding.whichStoreMessage.show()
            // A failure shows its exception's message; a success with no stores, or a failure
            // whose message is null, falls back to no_available_store.
            binding.whichStoreMessage.text = result.exceptionOrNull()?.message ?: context.getString(R.string.no_available_store)
        } else {
            // The list gets its layout manager and adapter only when there are rows; in the
            // message branch it stays hidden and unset.
            binding.whichStoreList.layoutManager = LinearLayoutManager(context)
            binding.whichStoreList.adapter = StoreAdapter(stores)
        }
    }

    /**
     * Takes the store list once in its constructor and has no way to replace it, so it never needs
     * to call notify.
     */
    private class StoreAdapter(val items: List<WhichStoreUIData>) : RecyclerView.Adapter<StoreAdapter.Holder>() {
        class Holder(val binding: ItemWhichStoreBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemWhichStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.storeName.text = item.storeName
            holder.binding.storeAddress.text = item.address
            holder.binding.storePhone.text = item.phone
            // stock is a Double, so it goes through productDecimalFormat before being put into the
            // store_stock text.
            holder.binding.storeStock.text = holder.itemView.context.getString(R.string.store_stock, productDecimalFormat(item.stock))
        }
    }
}
