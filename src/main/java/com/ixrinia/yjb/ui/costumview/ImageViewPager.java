/*
 * A ViewPager whose touch handling swallows any exception thrown by the base class: the error is
 * logged and the event counts as neither intercepted nor consumed.
 */
package com.ixrinia.yjb.ui.costumview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stays false if the base call throws, so the gesture keeps going to the child.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            Log.e("ImageViewPager-error","IllegalArgumentException 错误被活捉了！");
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e){
            Log.e("ImageViewPager-error","IllegalArgumentException 错误被活捉了！");
            e.printStackTrace();
        }
        // Reached only after an exception; returning false marks the event as unhandled.
        return false;
    }
}
