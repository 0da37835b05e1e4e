/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (library not available here): a
 * RecyclerView.ViewHolder that finds and caches the row's child views by id and registers child
 * views whose clicks go to its BaseQuickAdapter's item-child click listener.
 */
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    /** Set by the BaseQuickAdapter that created this holder; child clicks are reported to it. */
    internal var adapter: BaseQuickAdapter<*, *>? = null

    /** The view with this id inside the row; it must exist. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        var view = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
                ?: throw IllegalArgumentException("No view with id $viewId in this row")
            views.put(viewId, view)
        }
        return view as T
    }

    /** A click on the view with this id calls the adapter's OnItemChildClickListener. */
    fun addOnClickListener(viewId: Int): BaseViewHolder {
        getView<View>(viewId).setOnClickListener { clicked ->
            adapter?.dispatchItemChildClick(this, clicked)
        }
        return this
    }
}
