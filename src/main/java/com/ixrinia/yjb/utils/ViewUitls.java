package com.ixrinia.yjb.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * View helpers used around popups.
 */
public class ViewUitls {

    /**
     * Dims the whole window behind a popup: 0.5f when it opens, 1f to restore it on dismiss. A null
     * activity (a detached fragment's) is ignored.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
