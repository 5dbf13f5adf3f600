package com.ixrinia.yjb.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation that centre-crops the image to the target size and rounds the chosen
 * corners. All four corners are rounded until setCorners says otherwise.
 */
public class CornerTransform extends BitmapTransformation {

    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomRight = true;
    private boolean bottomLeft = true;

    /**
     * @param radius corner radius in pixels
     */
    public CornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    /**
     * Which corners are rounded (true) or left square (false), clockwise from the top left: top
     * left, top right, bottom right, bottom left.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    /**
     * Same as setCorners.
     */
    public void setCornerFlags(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        setCorners(topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap recycled = pool.get(outWidth, outHeight, config);
        Bitmap cropped = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
        if (recycled != null && recycled != cropped && !pool.put(recycled)) {
            recycled.recycle();
        }

        // The result needs an alpha channel for the transparent outside of the rounded corners.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        // A corner that stays square is painted over with the plain image.
        if (!topLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!topRight) {
            canvas.drawRect(outWidth - radius, 0, outWidth, radius, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(outWidth - radius, outHeight - radius, outWidth, outHeight, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, outHeight - radius, radius, outHeight, paint);
        }

        if (cropped != toTransform && !pool.put(cropped)) {
            cropped.recycle();
        }
        return result;
    }

    /**
     * Cache key: two instances with the same radius and corners give the same output.
     */
    @Override
    public String getId() {
        return "com.ixrinia.yjb.help.CornerTransform:" + radius + ":" + topLeft + topRight + bottomRight + bottomLeft;
    }
}
