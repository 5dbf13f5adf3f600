/*
 * A ViewPager that ignores swipes while noScroll is true, as it is by default, so pages change
 * only through setCurrentItem; with noScroll false it behaves like the base class.
 */
package com.ixrinia.yjb.ui.costumview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *
 * 不可滑动的ViewPager
 */

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so while swiping is off the base class never sees the event and
        // cannot start a drag.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * 设置是否可以滑动
     */
    public void setNoScroll(boolean noScroll) {
        // Takes effect from the next touch event.
        this.noScroll = noScroll;
    }
}
