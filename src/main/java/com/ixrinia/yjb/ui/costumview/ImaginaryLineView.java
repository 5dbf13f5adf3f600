/*
 * Draws one dashed line along the view's top edge when the view is wider than tall, and along its
 * left edge otherwise. Paint, colour, stroke width and dash pattern are set at construction and
 * can be replaced through setLineStyle. onSizeChanged stores the size that onDraw uses for the
 * line's length.
 */
package com.ixrinia.yjb.ui.costumview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixrinia.yjb.R;

/**
 * 虚线
 *
 */

public class ImaginaryLineView extends View {

    private Context context;
    /**
     * Field initialisers run after the View constructor, so getContext() is available here.
     */
    private int defaultColor = getContext().getResources().getColor(R.color.blue_def_color);

    private PathEffect dashEffect;
    private Paint linePaint;
    private Path linePath;
    private int viewWidth, viewHeight;

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context =context;
        initPaint();
    }

    /**
     * Rounds to the nearest pixel: 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25, so 3 px.
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initPaint() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(defaultColor);
        linePaint.setStrokeWidth(dpToPx(context, 1));
        linePath = new Path();
        // The default dashes are 4 px drawn and 2 px gap.
        dashEffect = new DashPathEffect(new float[]{4, 2}, 0);
    }

    /**
     * 设置画笔样式
     */
    public void setLineStyle(int color, float strokeWidth, float[] pattern) {
        /* ----- Line color ----- */
        if (color == 0) {
            // Zero, which is also fully transparent, falls back to the default colour, so a
            // transparent line cannot be chosen here.
            color = defaultColor;
        }

        float width;
        // Width is in dp; zero becomes 1 dp.
        if (strokeWidth == 0) {
            width = 1;
        } else {
            width = strokeWidth;
        }

        /* ----- Line stipple pattern ----- */
        if (pattern == null) {
            pattern = new float[]{4, 2};
        }
        // A null pattern becomes the 4/2 default; any other pattern goes straight to
        // DashPathEffect, which needs an even number of at least two intervals.
        dashEffect = new DashPathEffect(pattern, 0);

        linePaint.setStrokeWidth(dpToPx(context, width));
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePath.reset();
        linePath.moveTo(0, 0);
        // A square view counts as vertical. The stroke is centred on the edge, so part of its
        // width lies outside the view.
        if (viewWidth > viewHeight) {
            linePath.lineTo(viewWidth, 0);
        } else {
            linePath.lineTo(0, viewHeight);
        }
        linePaint.setPathEffect(dashEffect);
        canvas.drawPath(linePath, linePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
    }
}
