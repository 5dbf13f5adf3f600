/*
 * Holds the process-wide Retrofit ApiService and a base class whose callback hands replies to
 * subclasses. init must run before getApi(), which returns null until then. It builds an OkHttp
 * client with cookie, header and logging interceptors and a response cache, then a Retrofit
 * instance on getBaseUrl() with a lenient Gson converter. A subclass implements parseJson and
 * passes mCallback to a call's enqueue, so only successful replies reach it.
 */
package com.ixrinia.yjb.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixrinia.yjb.manager.network.GetCookiesInterceptor;
import com.ixrinia.yjb.manager.network.HeaderInterceptor;
import com.ixrinia.yjb.model.bean.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class NetworkManager {

    private static ApiService sApi;
    private static Gson mGson = new GsonBuilder().setLenient().create();
    /**
     * 35 * 1024 * 1024 = 36,700,160 bytes for the cache under cacheDir/responses.
     */
    private static final int DEFAULT_CACHE_SIZE = 35 * 1024 * 1024;
    /**
     * Registered as a network interceptor, it runs only on replies fetched from the server and
     * overwrites their Cache-Control with max-age=300, so the cache may answer repeats of the same
     * GET for five minutes whatever the server sent.
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            okhttp3.Response originalResponse = chain.proceed(chain.request());
            CacheControl.Builder builder = new CacheControl.Builder().maxAge(5, TimeUnit.MINUTES);
            return originalResponse.newBuilder().header("Cache-Control", builder.build().toString()).build();
        }
    };

    public Callback mCallback = new Callback<ResponseInfo>() {
        @Override
        public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
            // Non-2xx replies, like failures (onFailure is empty), never reach parseJson, so the
            // subclass does not hear about them.
            if (response.isSuccessful()) {
                NetworkManager.this.parseJson(response.body());
            }
        }

        @Override
        public void onFailure(Call<ResponseInfo> call, Throwable t) {

        }
    };

    /**
     * Net start
     */
    public static void init(Context context) {
        String cacheDirectory = context.getCacheDir().getAbsolutePath() + "/responses";
        File file = new File(cacheDirectory);
        OkHttpClient mOKHttp = new OkHttpClient
                .Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100,TimeUnit.SECONDS)
                .addInterceptor(new GetCookiesInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor())
                .cache(new Cache(file, DEFAULT_CACHE_SIZE))
                .addNetworkInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .build();
        // Retrofit rejects a base URL whose path does not end in '/', so a yjb.server value with a
        // path needs the trailing slash.
        sApi = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(mOKHttp)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build()
                .create(ApiService.class);
    }


    /**
     * The server: the system property yjb.server when set (the start and the tests point it at
     * the replacement on this machine), else http://api.example/.
     */
    public static String getBaseUrl() {
        return getHost("http://api.example/");
    }

    /** A host the code names for pictures: the yjb.server setting takes its place when set. */
    public static String getHost(String host) {
        return System.getProperty("yjb.server", host);
    }

    public static ApiService getApi() {
        return sApi;
    }

    /**
     * Receives the body of each 2xx reply; Retrofit gives a null body for 204 and 205 replies.
     */
    protected abstract void parseJson(ResponseInfo info);


}
