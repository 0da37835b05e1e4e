/*
 * The products of one tab of a "catalog_list" showcase row: the catalog_options of the option at
 * tabPosition, each card `columns` to a screen width. A tap opens the product through isDetailItem
 * with its id.
 */
package com.velvania.shopper.app_modules.showcase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductBinding
import com.velvania.shopper.model.IndexItem

class ShowcaseTabItemAdapter(
    list: ArrayList<IndexItem.OptionsBean>,
    private val columns: Int,
    tabPosition: Int,
    private val context: Context,
    private val isDetailItem: (isDetailView: String) -> Unit
) : RecyclerView.Adapter<ShowcaseTabItemAdapter.ProductViewHolder>() {

    private val products = list.getOrNull(tabPosition)?.catalog_options.orEmpty()

    class ProductViewHolder(val binding: ItemShowcaseCatalogProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(ItemShowcaseCatalogProductBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        holder.binding.bindProduct(product, columns, View.GONE)
        holder.binding.root.setOnClickListener { isDetailItem(product.id) }
    }
}
