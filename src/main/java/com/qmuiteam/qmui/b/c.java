package com.qmuiteam.qmui.b;

/**
 * 设置文本的点击事件的回调
 * Callback for setting text click events
 */
public interface c {
    /**
     * 是否拦截点击事件
     * whether to intercept the click event
     *
     * @param key 当前点击的可点击文本
     *            the currently clicked text
     * @return true:拦截; false拒绝
     */
    boolean onSpanClick(String key);
}
