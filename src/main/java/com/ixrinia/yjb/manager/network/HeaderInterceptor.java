/*
 * Copies each outgoing request, adds a Cookie header from the value GetCookiesInterceptor stored
 * under "cookie", and sends the copy down the chain.
 */
package com.ixrinia.yjb.manager.network;

import com.ixrinia.yjb.utils.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored cookie with every request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = SPUtil.getString("cookie");
        // With nothing stored, the request goes out without a Cookie header; header() replaces any
        // Cookie header the request already carried.
        if (cookie != null)
            builder.header("Cookie", cookie);
        return chain.proceed(builder.build());
    }
}
