/*
 * Handles each login route for LoginActivity: an account login, a registration SMS, a WeChat
 * authorization request, and QQ authorization results. A QQ result is parsed into the Tencent
 * session, then a user-info call runs, and on completion the token is passed to oauthLogin.
 * oauthLogin builds and signs its own parameter map and calls NetworkManager2. login and
 * oauthLogin share one loading dialog. Outcomes reach loginActivity.onEvent2 with code 0 for login
 * success, 1 for SMS sent, 2 for OAuth data, and 10001 for a rejected login.
 */
package com.ixrinia.yjb.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.LoginRedirect;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.bean.LoginBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.WxLoginBean;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends LoginRedirect {
    /**
     * The same object passed to the superclass, kept with its LoginActivity type.
     */
    private LoginActivity loginActivity;
    /**
     * Shared by login and oauthLogin; both reset the message before showing it because a held
     * instance may still show the other flow's text. Every callback nulls it.
     */
    private LoadingDialog loadingDialog;

    public LoginPresenter(LoginActivity activity) {
        super(activity);
        this.loginActivity = activity;
    }

    public void wxLogin() {
        // If WeChat is not installed, only a toast is shown and no request is sent.
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtils.makeText(loginActivity, "您还未安装微信客户端", 0).show();
        } else {
            // send oauth request
            SendAuth.Req req = new SendAuth.Req();
            // This method only sends the authorization request and returns; nothing in this class
            // receives the WeChat reply.
            req.scope = "snsapi_userinfo";
            req.state = "snsapi_login_lnint";
            App.getWxApi().sendReq(req);
        }
    }

    /**
     * Expects o to be the QQ authorization result as JSON text. openid and the token are applied
     * to tencent only when non-empty. The token and expiry must both be present for
     * setAccessToken. oauthLogin runs only after the user-info call completes and a token was
     * read.
     */
    public void handleTencentAuth(Tencent tencent, Object o) {

        // Parsing happens outside the try, so malformed text throws out of this method rather than
        // being swallowed.
        JSONObject response = JSONObject.parseObject(o.toString());
        String token = null;
        try {
            Log.i("textShow", "-------------" + response.keySet());
            String openId = response.getString("openid");
            if (!TextUtils.isEmpty(openId)) {
                tencent.setOpenId(openId);
            }
            // If reading openid throws, token stays null and the later completion callback skips
            // oauthLogin.
            token = response.getString("access_token");
            String expires = response.getString("expires_in");

            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)) {
                tencent.setAccessToken(token, expires);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        QQToken info = tencent.getQQToken();
        // Copied to a final local because the anonymous listener below reads it.
        final String finalToken = token;
        new UserInfo(loginActivity, info).getUserInfo(new IUiListener() {


            @Override
            public void onComplete(Object o) {
                // The returned user info is only logged; type "2" tells oauthLogin to send the
                // token as access_token.
                JSONObject object = JSONObject.parseObject(o.toString());
                try {
                    Log.i("textShow", object.toString());
                    if (!TextUtils.isEmpty(finalToken)) {
                        oauthLogin(finalToken, "2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Errors and cancellation are only logged, and no dialog is open yet at this stage, so
            // none needs closing.
            @Override
            public void onError(UiError error) {
                Log.i("textShow", "onError");
            }

            @Override
            public void onCancel() {
                Log.i("textShow", "onCancel");
            }
        });
    }

    /**
     * Type "1" sends the token as code and type "2" as access_token; any other type sends only
     * terminal, version and type.
     */
    public void oauthLogin(String token, String type) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(loginActivity);
            loadingDialog.setMessageAndIcon("正在授权登录...",1);
            loadingDialog.show();
        } else {
            loadingDialog.setMessageAndIcon("正在授权登录...",1);
            loadingDialog.show();
        }
        // Uses a fresh sorted TreeMap instead of AppUtils.getTreeMap, so only the fields added
        // here are sent and signed.
        Map<String, Object> treeMap = new TreeMap<>();
        String version = AppUtils.getVersion();
        treeMap.put("terminal", AppUtils.getTerminal());
        treeMap.put("version", version);
        treeMap.put("type", type);

        switch (type) {
            case "1":
                treeMap.put("code", token);
                break;
            case "2":
                treeMap.put("access_token", token);
                break;
        }

        // The signature is computed over every field added above, before signature itself is put
        // in.
        String encrypt = AppUtils.getEncrypt(treeMap);


        treeMap.put("signature", encrypt);
        // NetworkManager2 is initialised with the application on every call, right before getApi
        // is used.
        NetworkManager2.init(App.getInstance());
        NetworkManager2.getApi().oauth_info(treeMap).enqueue(new Callback<WxLoginBean>() {

            @Override
            public void onResponse(Call<WxLoginBean> call, Response<WxLoginBean> response2) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                WxLoginBean body = response2.body();
                if (body != null) {
                    switch (body.getResult()) {
                        case 0:
                            WxLoginBean.DataBean data = body.getData();
                            if (data != null) {
                                // Only the data part is passed on, with code 2; a success with
                                // null data produces no event.
                                loginActivity.onEvent2(data, 2);
                            }
                            break;
                        default:
                            ToastUtils.makeText(loginActivity, body.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    // Logged for every parsed body, whatever its result.
                    Log.e("tag", "onResponse: " + body.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<WxLoginBean> call, Throwable t) {
                // A failure closes the dialog and logs, but shows no toast and sends no event.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                Log.e("tag", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * 登录
     */
    public void login(Map<String, Object> treeMap1) {

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(loginActivity);
            loadingDialog.setMessageAndIcon("登录中...",1);
            loadingDialog.show();
        } else {
            loadingDialog.setMessageAndIcon("登录中...",1);
            loadingDialog.show();
        }

        NetworkManager.getApi().loginCall(treeMap1).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                LoginBean loginBean = response.body();
                if (loginBean != null) {
                    switch (loginBean.getResult()) {
                        case 0:
                            if(loginBean.getData()!=null){
                                SPUtil.setString("encrypt_str",loginBean.getData().getEncrypt_str());
                                SPUtil.setString("mobile",loginBean.getData().getMobile());
                            }
                            ToastUtils.makeText(loginActivity, loginBean.getRes_info(), R.mipmap.chenggong).show(1200);
                            loginActivity.onEvent2(loginBean, 0);
                            break;

                        case 10000:
                            // Unlike bindPhone, only the user info is cleared here; the stored
                            // cookie is left in place.
                            App.setUserInfo(null);
                            break;
                        default:
                            loginActivity.onEvent2(loginBean, 10001);
                            ToastUtils.makeText(loginActivity, loginBean.getRes_info(), R.mipmap.shibai).show(2000);
                            break;

                    }
                }

            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                // The failure toast is posted 500 ms after the dialog is dismissed rather than
                // shown at once.
                new Handler().postDelayed(() -> {
                    ToastUtils.makeText(loginActivity, "网络不给力,请检查网络稍后再试", R.mipmap.shibai).show();
                }, 500);
                LogUtil.e("tag", "onFailure " + t.getLocalizedMessage());
            }
        });

    }

    /**
     * 发送注册短信
     */
    public void sendRegisterMsg(Map treeMap1) {

        NetworkManager.getApi().zhuceMsgCall(treeMap1).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo body = response.body();
                if (body != null) {
                    loginActivity.showContent(body.getRes_info());
                    switch (body.getResult()) {
                        case 0:
                            loginActivity.onEvent2(body, 1);
                            break;
                        case 11403:
                            // 该结果不弹出提示
                            break;
                        default:
                            ToastUtils.makeText(loginActivity, body.getRes_info(), R.mipmap.shibai).show(2000);
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                // A transport failure only toasts; the activity is not notified.
                ToastUtils.makeText(loginActivity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }
}
