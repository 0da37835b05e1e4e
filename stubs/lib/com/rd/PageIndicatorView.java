/*
 * Stand-in for the PageIndicatorView library (com.rd; not served by the registry here), written from
 * its callers: a row of count dots under an image carousel, the one at selection drawn in the
 * selected colour and the others in a light grey.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int selectedColor = 0xFF443572;
    private final int unselectedColor = 0xFFD0D0D0;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) selection = 0;
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    /** Positions outside 0..count-1 are ignored. */
    public void setSelection(int selection) {
        if (selection < 0 || selection >= count) return;
        this.selection = selection;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    private float dot() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * dot() * 2);
        int height = (int) (dot() * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = dot();
        float start = (getWidth() - count * d * 2) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(start + d + i * d * 2, getHeight() / 2f, d / 2, paint);
        }
    }
}
