package com.qmuiteam.qmui.b;

import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A ClickableSpan that only forwards the click while the view is attached to a window.
 *
 * 可点击的Span，仅在View附加到窗口时才分发点击事件。
 */
public abstract class d extends ClickableSpan implements com.qmuiteam.qmui.a.a {
    /**
     * a backs e(). b and c are the normal and pressed text colours, d and e the normal and pressed
     * background colours.
     */
    private boolean a;
    @ColorInt
    private int b;
    @ColorInt
    private int c;
    @ColorInt
    private int d;
    @ColorInt
    private int e;

    /**
     * 获取文字正常状态颜色
     *
     * @return 文字颜色
     */
    public int a() {
        return b;
    }

    /**
     * 获取背景正常状态颜色
     *
     * @return 背景颜色
     */
    public int b() {
        return d;
    }

    /**
     * 获取文字按下状态颜色
     *
     * @return 按下文字颜色
     */
    public int c() {
        return c;
    }

    /**
     * 获取背景按下状态颜色
     *
     * @return 按下背景颜色
     */
    public int d() {
        return e;
    }

    /**
     * 是否启用下划线
     *
     * @return 下划线的启用状态
     */
    public boolean e() {
        return a;
    }

    /**
     * 点击事件触发时的回调
     *
     * @param textView 被点击的View
     */
    public abstract void onSpanClick(View textView);

    /**
     * final, so subclasses cannot skip the attachment check; they implement onSpanClick instead.
     */
    @Override
    public final void onClick(View widget) {
        // Clicks that arrive after the view has left its window are dropped, so onSpanClick only
        // runs for an attached view.
        if (ViewCompat.isAttachedToWindow(widget)) {
            onSpanClick(widget);
        }
    }
}
