package com.ixrinia.yjb.utils;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Guards against repeated taps. Each method returns true when the tap came too soon after the
 * last accepted one and must be ignored. Only accepted taps restart the window, and the very first
 * tap is always accepted.
 */
public class ClickUtil {

    /**
     * Window of the no-id check and of the id check without an explicit time.
     */
    private static final long DEFAULT_INTERVAL = 500;

    /**
     * Last accepted tap of the no-id check, shared by every caller; -1 before the first one.
     */
    private static long lastClickTime = -1;
    /**
     * Last accepted tap per view id, so a quick tap on one view does not block another.
     */
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < DEFAULT_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, DEFAULT_INTERVAL);
    }

    /**
     * Same check keyed on the view id, with its own window in milliseconds.
     */
    public static synchronized boolean isFastDoubleClick(int viewId, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(viewId);
        if (last != null && now - last < intervalMillis) {
            return true;
        }
        lastClickTimes.put(viewId, now);
        return false;
    }
}
