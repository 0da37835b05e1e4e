/*
 * Binds one showcase section per row: it sets the title, then shows either a loading spinner, a
 * horizontal list of product cards, or nothing at all. A row shows the spinner until its model is
 * marked ready. A ready row with products gets a fresh ProductDetailShowcaseProductAdapter and a
 * horizontal layout manager. A ready row with an empty list is shrunk to zero size. When a row
 * is recycled, its nested adapter and layout manager are dropped, and the convert call that reuses
 * the holder puts them back.
 */
package com.velvania.shopper.app_modules.product_detail

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.model.ProductItem
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.R
import com.velvania.shopper.util.Logger
import java.util.ArrayList

/**
 * openProduct is handed to every nested product adapter, so a tap on a card in any section reaches
 * the same handler.
 */
class ProductDetailShowcaseParentAdapter(val items: ArrayList<ProductDetailShowcaseModel>,
                                          private val openProduct: (ProductItem) -> Unit
) : BaseQuickAdapter<ProductDetailShowcaseModel, BaseViewHolder>(R.layout.item_product_detail_showcase_parent, items) {

    override fun convert(
        helper: BaseViewHolder?,
        item: ProductDetailShowcaseModel?,
    ) {
        val container:LinearLayout? = helper?.getView(R.id.container)
        val titleTextView: TextView? = helper?.getView(R.id.title_text_view)
        val recyclerView: RecyclerView? = helper?.getView(R.id.recycler_view)
        val progressBar: ProgressBar? = helper?.getView(R.id.progress_bar)

        titleTextView?.text = item?.title ?: ""

        // A null or not-ready section drops any nested adapter left over from a recycled holder,
        // so stale products never show under the spinner, and takes back the full size that the
        // empty-list branch below may have left on the holder's container.
        if (item == null || !item.ready) {
            container?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            recyclerView?.adapter = null
            recyclerView?.isVisible = false
            progressBar?.isVisible = true
        } else {
            if (item.list.isNotEmpty()) {
                // The container is reset to full width and wrap height because a recycled holder
                // may still carry the 0x0 size set by the empty-list branch below.
                val containerLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                container?.layoutParams = containerLayoutParams

                recyclerView?.isVisible = true
                progressBar?.isVisible = false
                // A new nested adapter is built on every bind, so the cards always come from the
                // current item.list and never from a recycled row's data.
                val adapter = ProductDetailShowcaseProductAdapter(item.list,openProduct)
                // Horizontal and not reversed, so cards run left to right in list order.
                val layoutManager = LinearLayoutManager(recyclerView?.context,RecyclerView.HORIZONTAL, false)
                recyclerView?.setHasFixedSize(true)
                recyclerView?.layoutManager = layoutManager
                recyclerView?.setAdapter(adapter)
                Logger.d("İç recyclervew : $recyclerView")
            } else {
                // The nested adapter is dropped before collapsing, so a recycled row cannot keep
                // drawing products from another section.
                recyclerView?.adapter = null
                Logger.d("Ürün liste boş olduğu için gizlenecek.")
                // Collapse the whole section when there is nothing to show
                val containerLayoutParams = LinearLayout.LayoutParams(
                    0,
                    0
                )
                container?.layoutParams = containerLayoutParams
            }
        }
    }

    /**
     * Clearing both the adapter and the layout manager releases the nested list of a recycled row;
     * convert sets both again when the holder is bound for reuse. A row that only leaves the screen
     * and comes back from the view cache is not bound again, so it keeps its nested list.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val recyclerView: RecyclerView? = holder.getView(R.id.recycler_view)
        if (recyclerView?.adapter != null) {
            recyclerView.adapter = null
        }
        if (recyclerView?.layoutManager != null) {
            recyclerView.layoutManager = null
        }
    }
}
