/*
 * Shows a five-row star rating histogram. The constructor inflates the five rows once, and each
 * setData call fills them from 5 stars down to 1. Each bar is sized by its share of all votes, and
 * tapping a row passes that row's star value to a callback.
 */
package com.velvania.shopper.app_modules.product_detail.slidable.comment

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.velvania.shopper.R
import com.velvania.shopper.util.ColorsAndBackgrounds

class RatingDistributionView @JvmOverloads constructor(
	ctx: Context, attrs: AttributeSet? = null
) : LinearLayout(ctx, attrs) {

	/**
	 * Row views in inflation order; index 0 is the top row, which setData fills with 5 stars.
	 */
	private val rows = ArrayList<Row>()

	init {
		orientation = VERTICAL
		// Beş satır ekle (setData bunları 5★ üstte olacak şekilde doldurur)
		repeat(5) {
			val v = LayoutInflater.from(context).inflate(R.layout.view_rating_row, this, false)
			addView(v)
			val tv = v.findViewById<TextView>(R.id.tvLabel)
			val pb = v.findViewById<ProgressBar>(R.id.pbRating)
			val cnt = v.findViewById<TextView>(R.id.tvCount)
			rows.add(Row(tv, pb, cnt, v as LinearLayout))
		}
	}

	fun setData(buckets: List<RatingBucket>, onClickStar: (Int) -> Unit) {
		val star = context.getString(R.string.star)
		val byStars = buckets.associateBy { it.stars }
		// gelen listeyi 5→1 sırasına oturt
		val ordered = (5 downTo 1).map { st ->
			byStars[st] ?: RatingBucket(st, 0)
		}
		// Total of the five counts, not the largest one, floored at 1 so all-zero input divides
		// safely; counts 3,1,0,0,0 give 4 and bars of 75 and 25.
		val total = ordered.sumOf { it.count }.coerceAtLeast(1)

		rows.zip(ordered).forEach { (row, b) ->
			row.label.text = "${b.stars} $star"
			row.count.text = b.count.toString()
			// İlerleme çubuğunu animasyonla güncelle
			row.progress.setProgress(((b.count * 100f) / total).toInt(), true)
			row.progress.progressTintList = ColorStateList.valueOf(ColorsAndBackgrounds.appMainColor)
			row.progress.contentDescription = "${b.stars} $star, ${b.count} oy, yüzde ${(b.count * 100f) / total}%"
			row.layout.setOnClickListener { onClickStar(b.stars) }
		}
	}

	private data class Row(
		val label: TextView,
		val progress: ProgressBar,
		val count: TextView,
		val layout: LinearLayout
	)
}
