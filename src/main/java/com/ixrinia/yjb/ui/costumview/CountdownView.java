/*
 * Turns a text view into a countdown button. A click saves the current label, disables the view
 * and starts a self-reposting runnable that shows the seconds left, ticking once per second. When
 * the count reaches zero or stop() has been called, the saved label and the enabled state come
 * back.
 */
package com.ixrinia.yjb.ui.costumview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时按钮
 */
@SuppressLint("AppCompatCustomView")
public class CountdownView extends TextView implements Runnable {
    private CharSequence originalText;
    private int totalTime = 60;
    private int remainingSeconds;
    private boolean stopped;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 停止
     */
    public void stop() {
        // Only sets a flag; the running countdown sees it on its next tick, up to a second later.
        stopped = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setClickable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending ticks so the runnable stops reposting itself after detach.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        final boolean handled = super.performClick();
        originalText = getText();
        setEnabled(false);
        // Changing totalTime during a countdown only affects the next click.
        remainingSeconds = totalTime;
        stopped = false;
        post(this);
        return handled;
    }

    @Override
    public void run() {
        // With totalTime 60 the first tick shows "59\tS" at once and the 60th shows "0\tS" about
        // 59 s later; the tick after that restores the label.
        if (remainingSeconds == 0 || stopped) {
            setText(originalText);
            setEnabled(true);
            stopped = false;
        } else {
            --remainingSeconds;
            setText(remainingSeconds + "\tS");
            postDelayed(this, 1000);
        }
    }

    /**
     *  设置时间
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
