/*
 * Draws the parent image span shifted right by a left padding. It also reports a width that adds
 * left and right padding to the drawable's intrinsic width. The right padding has no drawing
 * effect of its own: it only widens the space left after the image.
 */
package com.qmuiteam.qmui.b;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class b extends a {
    // Image left/right padding
    private int a = 0;
    private int b = 0;
    private int c = 0; // vertical offset

    public b(Drawable drawable, int verticalAlignment, int leftPadding, int rightPadding) {
        super(drawable, verticalAlignment);
        this.a = leftPadding;
        this.b = rightPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        canvas.translate(0, c);
        // Only x is shifted. top, y and bottom pass through unchanged, so the parent's vertical
        // centring still applies.
        super.draw(canvas, text, start, end, x + a, top, y, bottom, paint);
        canvas.restore();
    }

    /**
     * Return the size of the textimage (inc. padding).
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int measuredWidth;
        if (a == 0 && b == 0) {
            measuredWidth = super.getSize(paint, text, start, end, fm);
        } else {
            // The parent call still runs so it can fill the font metrics and record its own width,
            // but its result is discarded. For example, paddings of 4 and 6 around a drawable 24
            // px wide give 34. When both paddings are 0, the parent's width is used as is.
            super.getSize(paint, text, start, end, fm);
            Drawable drawable = getDrawable();
            measuredWidth = a + drawable.getIntrinsicWidth() + b;
        }
        return measuredWidth;
    }
}
