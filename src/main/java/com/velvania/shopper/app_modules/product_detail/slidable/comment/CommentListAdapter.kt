/*
 * Lists a product's comments: each row shows the title, the writer (or "anonymous" when the name is
 * hidden), the date, the star rating and the text, and a report link that hands the comment to
 * onReport. setFilter shows only the comments of one star value (a rating rounded to its star);
 * clearFilter shows them all again.
 */
package com.velvania.shopper.app_modules.product_detail.slidable.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.response.CommentResponseItem.CommentItem
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemProductDetailCommentBinding
import kotlin.math.roundToInt

class CommentListAdapter(
    private val items: MutableList<CommentItem>,
    private val onReport: (String) -> Unit
) : RecyclerView.Adapter<CommentListAdapter.ViewHolder>() {

    private val allItems = ArrayList<CommentItem>()
    private var filter: Int? = null

    fun submitList(list: List<CommentItem>) {
        allItems.clear()
        allItems.addAll(list)
        applyFilter()
    }

    fun setFilter(rating: Int) {
        filter = rating
        applyFilter()
    }

    fun clearFilter() {
        filter = null
        applyFilter()
    }

    private fun applyFilter() {
        items.clear()
        items.addAll(allItems.filter { filter == null || it.rate.roundToInt() == filter })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemProductDetailCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.commentTitle.text = item.title.orEmpty()
        holder.binding.commentName.text = item.name?.takeIf { it.isNotBlank() }
            ?: holder.itemView.context.getString(R.string.anonymous)
        holder.binding.commentDate.text = item.date.orEmpty()
        holder.binding.commentRating.rating = item.rate
        holder.binding.commentText.text = item.comment.orEmpty()
        holder.binding.reportComment.setOnClickListener { onReport(item.comment.orEmpty()) }
    }

    class ViewHolder(val binding: ItemProductDetailCommentBinding) : RecyclerView.ViewHolder(binding.root)
}
