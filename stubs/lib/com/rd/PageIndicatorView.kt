/*
 * Stand-in for the PageIndicatorView library (com.romandanylyk:pageindicatorview, not served here):
 * a row of page dots, `count` of them, the selected one drawn in the selected colour. Written from
 * its callers: count, setSelected(page), setSelectedColor(colour).
 */
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedPage = 0
    private var selectedColor = 0xFF443572.toInt()
    private val unselectedColor = 0xFFBDBDBD.toInt()
    private val radius = 3.5f * resources.displayMetrics.density

    var count: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    fun setSelected(page: Int) {
        selectedPage = page
        invalidate()
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * radius * 4).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((radius * 4).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until count) {
            paint.color = if (i == selectedPage) selectedColor else unselectedColor
            canvas.drawCircle(radius * 2 + i * radius * 4, height / 2f, radius, paint)
        }
    }
}
