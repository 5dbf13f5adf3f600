package com.ixrinia.yjb.application;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds what the screens share: the WeChat API, the last location fix and the cached user.
 */
public class App extends Application {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static App instance;
    private static IWXAPI wxApi;
    private static AMapLocation mapLocation;
    private static UserinfoBean.DataBean userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkManager.init(this);
        NetworkManager2.init(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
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

    public static void setMapLocation(AMapLocation location) {
        mapLocation = location;
    }

    public static UserinfoBean.DataBean getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserinfoBean.DataBean info) {
        userInfo = info;
    }
}
