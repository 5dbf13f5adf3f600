package com.ixrinia.yjb.utils;

import android.content.Context;

/**
 * Unit conversion against the screen density of the given Context.
 */
public class PixelUtil {

    /**
     * Rounded to the nearest whole pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
