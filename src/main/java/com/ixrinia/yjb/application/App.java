/*
 * Runs once at process start to set up the network manager, the WeChat API and Umeng push, then
 * keeps four static fields that any class reads and writes through the accessors below. The
 * location and user are set only by callers and live in memory only, since nothing here stores
 * them.
 */
package com.ixrinia.yjb.application;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.service.MyPushIntentService;
import com.ixrinia.yjb.utils.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Holds what the screens share: the WeChat API, the last location fix and the cached user; registers
 * for push, whose messages MyPushIntentService receives.
 */
public class App extends Application {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    private static App instance;
    private static IWXAPI wxApi;
    private static AMapLocation mapLocation;
    private static UserinfoBean.DataBean userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment has run.
        instance = this;
        NetworkManager.init(this);
        // The same app id is used to create the API object and to register it; getWxApi returns
        // null before onCreate.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        UMConfigure.init(this, UMENG_APP_KEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PushAgent pushAgent = PushAgent.getInstance(this);
        // Push messages that arrive after registration are handed to MyPushIntentService.
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        // The registration result is only logged. On failure the app keeps running without push,
        // and nothing here tries again.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.e("App", "push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtil.e("App", "push registration failed: " + code + " " + message);
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static AMapLocation getMapLocation() {
        return mapLocation;
    }

    /**
     * Null until a caller stores a fix; each call replaces the previous one.
     */
    public static void setMapLocation(AMapLocation location) {
        mapLocation = location;
    }

    public static UserinfoBean.DataBean getUserInfo() {
        return userInfo;
    }

    /**
     * BaseActivity.logoutWithMessage passes null here to forget the user.
     */
    public static void setUserInfo(UserinfoBean.DataBean info) {
        userInfo = info;
    }
}
