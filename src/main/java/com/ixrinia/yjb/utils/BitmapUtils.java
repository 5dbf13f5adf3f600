package com.ixrinia.yjb.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap encoding for the WeChat share thumbnail.
 */
public class BitmapUtils {

    /**
     * WeChat rejects thumbData larger than 32 KB.
     */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * Encodes as PNG, falling back to JPEG of decreasing quality while the result is over the
     * WeChat thumbnail limit. With needRecycle the bitmap is recycled afterwards, so the caller must
     * not use it again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int quality = 90;
        while (output.size() > MAX_THUMB_BYTES && quality > 10) {
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
