package com.qmuiteam.qmui.b;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan which can be vertically centered in the line.
 *
 * 可垂直居中显示的ImageSpan。
 */
public class a extends ImageSpan {
    private int c; // last measured width
    private float a = -1f; // when positive, the width is this factor times the width of one CJK character
    private boolean b = false; // should use the drawable bounds rather than the regular measuring

    /**
     * @param drawable          Drawable to be spanned
     * @param verticalAlignment alignment of the drawable; -100 centers it vertically
     */
    public a(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /**
     * Should the drawable bounds be used to measure the image size.
     *
     * @param useDrawableBounds true when the drawable bounds should be used
     * @see #getSize(Paint, CharSequence, int, int, Paint.FontMetricsInt)
     */
    public void a(boolean useDrawableBounds) {
        this.b = useDrawableBounds;
    }

    /**
     * Draw the image at the altered position.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // -100: center the drawable between the font's top and bottom
        if (mVerticalAlignment == -100) {
            Drawable drawable = getDrawable();
            // save/restore keeps the translate from leaking into later drawing on the shared
            // canvas.
            canvas.save();

            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            // The drawable is centred in the font box from y + top to y + bottom. Example: top
            // -20, bottom 6, drawable height 16 gives (26 - 16) / 2 + y - 20 = y - 15, which
            // leaves 5 px above and 5 px below.
            int transY = (metricsInt.bottom - metricsInt.top - (drawable.getBounds().bottom - drawable.getBounds().top)) / 2 + y + metricsInt.top;

            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    /**
     * Return the size of the textimage.
     *
     * @see #a(boolean)
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (b) {
            // This uses bounds.right, not the bounds width, and leaves fm untouched, so the line
            // height is not raised for the image.
            c = getDrawable().getBounds().right;
        } else {
            // regular ImageSpan measuring
            c = super.getSize(paint, text, start, end, fm);
        }

        // A positive factor overrides both results above. The superclass call has still run, so
        // any fm changes it made remain.
        if (a > 0f) {
            c = (int) (a * paint.measureText("子"));
        }

        return c;
    }
}
