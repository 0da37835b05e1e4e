/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (library not available here): a
 * RecyclerView.Adapter over a caller-owned list that inflates one item layout per row and binds it
 * through convert(). It also keeps optional header views (shown together as one full row before the
 * data), an optional empty view (shown when the list is empty), item and item-child click
 * listeners, and a simple first-appearance animation for rows.
 */
package com.chad.library.adapter.base

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>?,
) : RecyclerView.Adapter<K>() {

    /** The list given to the constructor (kept by reference) or a new one when it was null. */
    val data: MutableList<T> = data ?: ArrayList()

    /** Context of the RecyclerView this adapter serves; set before any convert() call. */
    protected lateinit var mContext: Context

    /** Shown as the only row after the header when data is empty. */
    var emptyView: View? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** All header views live in this vertical layout, which is one adapter row. */
    private var headerLayout: LinearLayout? = null

    /** 1 while at least one header view is added, else 0: the rows in front of the data. */
    val headerLayoutCount: Int
        get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null

    private var animationType = NO_ANIMATION
    private var lastAnimatedPosition = -1

    /** Binds one data row; item is the data entry for the holder's row. */
    protected abstract fun convert(helper: K?, item: T?)

    fun getItem(position: Int): T? = data.getOrNull(position)

    /** Adds a header view at index (appends when index is out of range) inside the header row. */
    @JvmOverloads
    fun addHeaderView(header: View, index: Int = -1) {
        val layout = headerLayout ?: LinearLayout(header.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.also { headerLayout = it }
        (header.parent as? ViewGroup)?.removeView(header)
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(header, at)
        if (layout.childCount == 1) notifyItemInserted(0)
    }

    /** Replaces the contents of data (the same list object) and redraws every row. */
    fun replaceData(data: Collection<T>) {
        if (data !== this.data) {
            val copy = ArrayList(data)
            this.data.clear()
            this.data.addAll(copy)
        }
        notifyDataSetChanged()
    }

    /** Redraws the row of data[position], allowing for the header row. */
    fun refreshNotifyItemChanged(position: Int) {
        if (position >= 0) notifyItemChanged(position + headerLayoutCount)
    }

    /** Rows slide or fade in the first time each position appears (SLIDEIN_LEFT, SLIDEIN_RIGHT; other values fade). */
    fun openLoadAnimation(animationType: Int) {
        this.animationType = animationType
        lastAnimatedPosition = -1
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        onItemChildClickListener = listener
    }

    private val showsEmptyView: Boolean
        get() = emptyView != null && data.isEmpty()

    override fun getItemCount(): Int =
        headerLayoutCount + if (showsEmptyView) 1 else data.size

    override fun getItemViewType(position: Int): Int = when {
        position < headerLayoutCount -> HEADER_VIEW
        showsEmptyView -> EMPTY_VIEW
        else -> DATA_VIEW
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mContext = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        mContext = parent.context
        val view = when (viewType) {
            HEADER_VIEW, EMPTY_VIEW -> FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            else -> LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        }
        @Suppress("UNCHECKED_CAST")
        val holder = BaseViewHolder(view) as K
        holder.adapter = this
        return holder
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW -> headerLayout?.let { place(it, holder.itemView as FrameLayout) }
            EMPTY_VIEW -> emptyView?.let { place(it, holder.itemView as FrameLayout) }
            else -> {
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener { clicked ->
                        val index = holder.adapterPosition - headerLayoutCount
                        if (index in data.indices) {
                            onItemClickListener?.onItemClick(this, clicked, index)
                        }
                    }
                }
                convert(holder, data.getOrNull(position - headerLayoutCount))
            }
        }
    }

    override fun onViewAttachedToWindow(holder: K) {
        super.onViewAttachedToWindow(holder)
        if (animationType == NO_ANIMATION || holder.itemViewType != DATA_VIEW) return
        val position = holder.layoutPosition
        if (position <= lastAnimatedPosition) return
        lastAnimatedPosition = position
        val view = holder.itemView
        val width = view.rootView.width.toFloat()
        val animator = when (animationType) {
            SLIDEIN_LEFT -> ObjectAnimator.ofFloat(view, "translationX", -width, 0f)
            SLIDEIN_RIGHT -> ObjectAnimator.ofFloat(view, "translationX", width, 0f)
            else -> ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        }
        animator.duration = ANIMATION_DURATION
        animator.start()
    }

    /** Called by BaseViewHolder.addOnClickListener views. */
    internal fun dispatchItemChildClick(holder: BaseViewHolder, view: View) {
        val index = holder.adapterPosition - headerLayoutCount
        if (index in data.indices) {
            onItemChildClickListener?.onItemChildClick(this, view, index)
        }
    }

    /** Moves a shared header or empty view into this row's frame. */
    private fun place(content: View, frame: FrameLayout) {
        if (content.parent === frame) return
        (content.parent as? ViewGroup)?.removeView(content)
        frame.removeAllViews()
        frame.addView(content)
    }

    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    companion object {
        const val SLIDEIN_LEFT = 4
        const val SLIDEIN_RIGHT = 5

        private const val NO_ANIMATION = 0
        private const val DATA_VIEW = 0
        private const val HEADER_VIEW = 0x111
        private const val EMPTY_VIEW = 0x555
        private const val ANIMATION_DURATION = 300L
    }
}
