/*
 * Sends the phone-binding request and the bind-SMS request asynchronously through NetworkManager's
 * API and reports each outcome to the owning activity. Results go back through activity.onEvent2
 * with code 0 for a successful bind, 1 for an SMS sent, and 10001 for a rejected bind. A loading
 * dialog covers only the bind request and is dropped in every callback. Both request maps are sent
 * exactly as the caller built them; no fields or signature are added here.
 */
package com.ixrinia.yjb.presenter;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.base.LoginRedirect;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.WxLoginBean;
import com.ixrinia.yjb.ui.costumview.LoadingDialog;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhonePresenter extends LoginRedirect{
    /**
     * Created lazily by bindPhone and reset to null in both callbacks, so each bind after a
     * finished one builds a fresh dialog.
     */
    private LoadingDialog loadingDialog;

    public BindPhonePresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(Map<String,Object> treeMap) {
        // The else branch only reshows a dialog still held from an unfinished earlier bind,
        // keeping whatever message it already has.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activity);
            loadingDialog.setMessageAndIcon("绑定中...",1);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        NetworkManager.getApi().bind_phone(treeMap).enqueue(new Callback<WxLoginBean>() {
            @Override
            public void onResponse(Call<WxLoginBean> call, Response<WxLoginBean> response) {
                // Dismissing and nulling here lets the next bindPhone call create a new dialog
                // instead of reusing a dismissed one.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                // Retrofit gives a null body for non-2xx replies; in that case the dialog is
                // closed and nothing else happens.
                WxLoginBean bean = response.body();
                if (bean != null) {
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()) {
                        case 0:
                            if(bean.getData()!=null){
                                // Credentials are stored only when data is present, but the
                                // activity still gets event 0 when data is null.
                                SPUtil.setString("encrypt_str",bean.getData().getEncrypt_str());
                                SPUtil.setString("mobile",bean.getData().getMobile());
                            }
                            activity.onEvent2(bean, 0);
                            break;

                        // Result 10000 clears the user and cookie without notifying the activity
                        // or showing a toast.
                        case 10000:
                            App.setUserInfo(null);
                            SPUtil.setString("cookie", null);
                            break;
                        default:
                            // Any result other than 0 and 10000 is reported as 10001, and the
                            // server's message is toasted for 2000 ms.
                            activity.onEvent2(bean, 10001);
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show(2000);
                            break;

                    }
                }

            }

            @Override
            public void onFailure(Call<WxLoginBean> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                // A transport failure only toasts and logs; the activity gets no onEvent2 call.
                ToastUtils.makeText(activity, "网络不给力,请检查网络稍后再试", R.mipmap.shibai).show(1200);
                LogUtil.e("tag", "onFailure " + t.getLocalizedMessage());
            }
        });

    }
    /**
     * 发送绑定手机短信
     */
    public void sendBindPhoneMsg(Map treeMap) {

        // Shows no loading dialog, and has no 10000 branch, so that result falls into the default
        // toast.
        NetworkManager.getApi().bind_phone_msg(treeMap).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo body = response.body();
                if (body != null) {
                    activity.showContent(body.getRes_info());
                    switch (body.getResult()) {
                        case 0:
                            activity.onEvent2(body, 1);
                            break;
                        default:
                            ToastUtils.makeText(activity, body.getRes_info(), R.mipmap.shibai).show(2000);
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }


}
