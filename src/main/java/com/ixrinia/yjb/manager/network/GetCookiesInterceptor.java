/*
 * Passes the request on unchanged and, once the response arrives, gathers the name=value part of
 * every Set-Cookie header. It joins them with "; " and stores them under the "cookie" key, which
 * HeaderInterceptor reads. A response without Set-Cookie leaves the stored value as it was.
 */
package com.ixrinia.yjb.manager.network;

import com.ixrinia.yjb.utils.SPUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cookies a response sets, for HeaderInterceptor to send back.
 */
public class GetCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            for (String header : cookies) {
                if (cookie.length() > 0)
                    cookie.append("; ");
                // split(";")[0] drops attributes such as Path or Expires; for example "sid=ab;
                // Path=/" and "uid=7; HttpOnly" become "sid=ab; uid=7".
                cookie.append(header.split(";")[0]);
            }
            SPUtil.setString("cookie", cookie.toString());
        }
        return response;
    }
}
