/*
 * Fixes the layout's height once its first layout pass is done: a posted runnable records the
 * measured height and writes it, or zero when collapsed, into the layout params. The layout starts
 * expanded, with a 300 ms duration value that callers can change.
 */
package com.ixrinia.yjb.ui.costumview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 单个展开收起控件
 */

public class ExpandLayout extends RelativeLayout {

    private View contentView;
    private long animationDuration;
    private int contentHeight;
    private boolean expanded;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    private void initState() {
        // The view that gets resized is the layout itself.
        contentView = this;
        expanded = true;
        animationDuration = 300;
        measureAndApplyHeight();
    }

    /**
     * Needs layout params to be present; here it is called from the posted runnable, which runs
     * once the view is attached.
     */
    public static void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * 测量布局处理
     */
    private void measureAndApplyHeight() {
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // The measured height is captured only the first time; later runs reuse it.
                if (contentHeight <= 0) {
                    contentHeight = contentView.getMeasuredHeight();
                }
                setViewHeight(contentView, expanded ? contentHeight : 0);
            }
        });
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }
}
