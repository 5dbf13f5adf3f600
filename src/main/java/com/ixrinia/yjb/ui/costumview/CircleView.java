/*
 * Draws a fixed-size target mark: a coloured disc of radius 25 px, a white disc of radius 20 over
 * it and a coloured dot of radius 12, all centred at (25,25). One colour, read from the styled
 * attributes or set later, fills both the outer disc and the dot. On any wrap-content axis the
 * view measures 50 px, the disc's diameter.
 */
package com.ixrinia.yjb.ui.costumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ixrinia.yjb.R;

public class CircleView extends View {


    private Paint innerPaint, whitePaint, outerPaint;
    /**
     * Radius and centre coordinate of the outer disc, in pixels.
     */
    private float defaultSize = 25;
    private float borderSize = defaultSize, ringSize = defaultSize;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs, defStyleAttr);
    }

    private void initPaints(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CircleView, defStyleAttr, 0);
        // Falls back to an opaque blue when the attribute is absent.
        int mBgColor = typedArray.getInt(0, 0xFF4388FF);
        typedArray.recycle();
        innerPaint = new Paint();
        innerPaint.setColor(mBgColor);
        innerPaint.setAntiAlias(true);
        whitePaint = new Paint();
        whitePaint.setColor(getResources().getColor(R.color.white));
        whitePaint.setAntiAlias(true);
        outerPaint = new Paint();
        outerPaint.setColor(mBgColor);
        outerPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: each smaller circle is painted over the larger one, so the white disc
        // leaves only a 5 px coloured rim and the dot covers its centre.
        canvas.drawCircle(defaultSize, defaultSize, defaultSize, outerPaint);
        canvas.drawCircle(defaultSize, defaultSize, 20.0F, whitePaint);
        canvas.drawCircle(defaultSize, defaultSize, 12.0F, innerPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = widthSize;
        int height = heightSize;
        // AT_MOST (wrap content) axes get 50 px; EXACTLY and UNSPECIFIED axes keep the size the
        // parent passed.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            width = 50;
            height = 50;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = 50;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = 50;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Recolours the rim and the dot; no invalidate is issued, so the change shows at the next
     * draw.
     */
    public void setbgColor(int mBgColor) {
        innerPaint.setColor(mBgColor);
        outerPaint.setColor(mBgColor);
    }

}
