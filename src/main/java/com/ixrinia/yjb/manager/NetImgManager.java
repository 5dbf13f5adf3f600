/*
 * Loads an image from the API server into an ImageView through Glide, using an OkHttp client that
 * carries the app's cookie and header interceptors. Each call builds a new client and registers it
 * with Glide for GlideUrl loads before starting the request. type 1 gives an uncached load and
 * type 2 a bitmap load with a corner transform; any other type registers the client but loads
 * nothing.
 */
package com.ixrinia.yjb.manager;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.help.CornerTransform;
import com.ixrinia.yjb.manager.network.GetCookiesInterceptor;
import com.ixrinia.yjb.manager.network.HeaderInterceptor;
import com.ixrinia.yjb.utils.PixelUtil;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 图片管理
 */
public class NetImgManager {

    public static void freshImg(Activity ctx, ImageView imageView, String url , int type) {
        String fullUrl = NetworkManager.getBaseUrl() + url;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100,TimeUnit.SECONDS)
                .addInterceptor(new GetCookiesInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .build();
        Glide.get(ctx).register(GlideUrl.class, InputStream.class,new OkHttpUrlLoader.Factory(okHttpClient));
        // Skipping both memory and disk cache makes every call refetch, so a changed image at the
        // same URL shows at once; thumbnail(0.2f) first shows a copy at 20% of full size.
        if (type == 1){
            Glide.with(ctx)
                    .load(fullUrl)
                    .placeholder(R.drawable.banner_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //不启用磁盘缓存
                    .dontAnimate()
                    .thumbnail(0.2f)
                    .into(imageView);
        }else if(type == 2){
            // The radius is 8 dp converted to pixels for this screen; the transform is then given
            // false for all four flags.
            CornerTransform transformation = new CornerTransform(ctx, PixelUtil.dp2px(ctx, 8));
            transformation.setCornerFlags(false, false, false, false);
            Glide.with(ctx)
                    .load(fullUrl)
                    .asBitmap()
                    .error(R.drawable.banner_default)
                    .placeholder(R.drawable.banner_default)
                    .thumbnail(0.2f)
                    .transform(transformation)
                    .into(imageView);
        }
    }
}
