/*
 * Draws a rounded, shadowed bubble with a triangular pointer behind the frame's children, using
 * the padding on one side as room for the pointer. Styled attributes set the colour, the shadow,
 * the corner radius, the pointer's side and how far the pointer is shifted along that side.
 * onSizeChanged fixes the bubble rectangle inside the padding and the pointer's base point. onDraw
 * then empties the shared path and hands it to the draw method for the chosen side, which adds the
 * rounded rectangle and the triangle and fills both with one paint.
 */
package com.ixrinia.yjb.ui.costumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.ixrinia.yjb.R;

public class BubbleLayout extends FrameLayout {

    private int cornerRadius;
    private int arrowPosition;
    private int triangleOffset;
    private Paint fillPaint;
    private Path bubblePath;
    /**
     * Bubble body: the view bounds minus all four paddings, refreshed on every size change.
     */
    private RectF bubbleRect;
    /**
     * Centre of the pointer's base on the bubble edge, shift included; it stays (0,0) until the
     * first size change, which keeps onDraw from painting.
     */
    private Point arrowPoint;

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Moves the base point along the pointer's side by triangleOffset: down for left and right
     * pointers, rightwards for top and bottom ones, and the other way for negative values; any
     * other side value leaves the point as it is.
     */
    private void applyTriangleOffset() {
        switch (arrowPosition) {
            case STATE_ARROR_LEFT:
            case STATE_ARROR_RIGHT:
                arrowPoint.y += triangleOffset;
                break;
            case STATE_ARROR_TOP:
            case STATE_ARROR_BOTTOM:
                arrowPoint.x += triangleOffset;
                break;
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BubbleLayout);
        int bubbleColor = typedArray.getColor(0, Color.WHITE);
        int shadowColor = typedArray.getColor(4,
                Color.parseColor("#999999"));
        // COMPLEX_UNIT_PX returns the value unchanged, so the default shadow radius is 2 px.
        int defaultShadowRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                2.0f, getResources().getDisplayMetrics());
        int shadowRadius = typedArray.getDimensionPixelSize(5, defaultShadowRadius);
        // The default corner radius is 8 px, not scaled by density.
        cornerRadius = typedArray.getDimensionPixelSize(3, 8);
        // Values 1 to 4 match the STATE_ARROR constants; without the attribute the pointer sits at
        // the bottom.
        arrowPosition = typedArray.getInt(1,
                STATE_ARROR_BOTTOM);
        triangleOffset = typedArray.getDimensionPixelOffset(2, 0);
        typedArray.recycle();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(bubbleColor);
        fillPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        bubblePath = new Path();
        bubbleRect = new RectF();
        arrowPoint = new Point();
        // A FrameLayout skips onDraw by default; this turns drawing on so the bubble gets painted.
        setWillNotDraw(false);
        // The paint's shadow layer on a path is drawn by the software pipeline, so the view
        // renders into a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Adds the body and a left-pointing triangle whose base spans the left padding on the left
     * edge and whose tip reaches half that padding outward: with paddingLeft 20 and height 100 the
     * triangle is (20,40), (10,50), (20,60). A zero padding returns before adding anything, so
     * nothing at all is painted.
     */
    private void drawLeftTriangle(Canvas canvas) {
        int padding = getPaddingLeft();
        if (padding == 0) {
            return;
        }
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubblePath.moveTo(arrowPoint.x, arrowPoint.y - padding / 2);
        bubblePath.lineTo(arrowPoint.x - padding / 2, arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y + padding / 2);
        bubblePath.close();
        canvas.drawPath(bubblePath, fillPaint);
    }

    /**
     * Same pattern upwards: the base runs from x+p/2 to x-p/2 on the top edge and the tip sits
     * half the top padding above it.
     */
    private void drawTopTriangle(Canvas canvas) {
        int padding = getPaddingTop();
        if (padding == 0) {
            return;
        }
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubblePath.moveTo(arrowPoint.x + padding / 2, arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y - padding / 2);
        bubblePath.lineTo(arrowPoint.x - padding / 2, arrowPoint.y);
        bubblePath.close();
        canvas.drawPath(bubblePath, fillPaint);
    }

    /**
     * Mirror of the left case, with the tip half the right padding beyond the right edge.
     */
    private void drawRightTriangle(Canvas canvas) {
        int padding = getPaddingRight();
        if (padding == 0) {
            return;
        }
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubblePath.moveTo(arrowPoint.x, arrowPoint.y - padding / 2);
        bubblePath.lineTo(arrowPoint.x + padding / 2, arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y + padding / 2);
        bubblePath.close();
        canvas.drawPath(bubblePath, fillPaint);
    }

    /**
     * Default side: with paddingBottom 16 and base point (100,84) the triangle is (108,84),
     * (100,92), (92,84).
     */
    private void drawBottomTriangle(Canvas canvas) {
        int padding = getPaddingBottom();
        if (padding == 0) {
            return;
        }
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubblePath.moveTo(arrowPoint.x + padding / 2, arrowPoint.y);
        bubblePath.lineTo(arrowPoint.x, arrowPoint.y + padding / 2);
        bubblePath.lineTo(arrowPoint.x - padding / 2, arrowPoint.y);
        bubblePath.close();
        canvas.drawPath(bubblePath, fillPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A base point at or before either origin means no size change has run yet, or a negative
        // shift pushed it there; nothing is drawn then.
        if (arrowPoint.x <= 0 || arrowPoint.y <= 0) {
            return;
        }
        // The path is reused across frames, so it is emptied before the draw method appends the
        // body and triangle again.
        bubblePath.reset();
        switch (arrowPosition) {
            case STATE_ARROR_LEFT:
                drawLeftTriangle(canvas);
                break;
            case STATE_ARROR_TOP:
                drawTopTriangle(canvas);
                break;
            case STATE_ARROR_RIGHT:
                drawRightTriangle(canvas);
                break;
            case STATE_ARROR_BOTTOM:
                drawBottomTriangle(canvas);
                break;
        }
    }

    /**
     * Recomputes the body and the base point from the new size. For w=200, h=100, a bottom
     * pointer, paddingBottom 16 and offset 30, the base is (100,84) and is then shifted to
     * (130,84).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        bubbleRect.left = getPaddingLeft();
        bubbleRect.top = getPaddingTop();
        bubbleRect.right = w - getPaddingRight();
        bubbleRect.bottom = h - getPaddingBottom();
        switch (arrowPosition) {
            case STATE_ARROR_LEFT:
                arrowPoint.x = getPaddingLeft();
                arrowPoint.y = h / 2;
                break;
            case STATE_ARROR_TOP:
                arrowPoint.x = w / 2;
                arrowPoint.y = getPaddingTop();
                break;
            case STATE_ARROR_RIGHT:
                arrowPoint.x = w - getPaddingRight();
                arrowPoint.y = h / 2;
                break;
            case STATE_ARROR_BOTTOM:
                arrowPoint.x = w / 2;
                arrowPoint.y = h - getPaddingBottom();
                break;
        }
        if (triangleOffset != 0) {
            applyTriangleOffset();
        }
    }

    /**
     * The stored base point already includes the old offset, so only the difference is applied:
     * going from 30 to 50 sets triangleOffset to 20 for a moment, moves the point by 20, then
     * stores 50. The next onSizeChanged recomputes the point from scratch and applies the full 50.
     */
    public void setTriangleOffset(int offset) {
        triangleOffset = offset - triangleOffset;
        applyTriangleOffset();
        triangleOffset = offset;
        invalidate();
    }

    /**
     * Pointer sides as read from the attribute at index 1.
     */
    private static final int STATE_ARROR_LEFT = 1;
    private static final int STATE_ARROR_TOP = 2;
    private static final int STATE_ARROR_RIGHT = 3;
    private static final int STATE_ARROR_BOTTOM = 4;

}
