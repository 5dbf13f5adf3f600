/*
 * Drives the forgotten-password flow over Retrofit. checkRegister looks up the account, and only a
 * non-zero result there goes on to sendPasswordMessage with the same params, which reports tag 1
 * to the activity. checkCode and changePassword are separate steps that report tags 2 and 3. Every
 * handler with a body first passes res_info to showContent and then branches on the result code. A
 * null body, which Retrofit gives for non-2xx replies, is dropped without feedback. The activity
 * field comes from LoginRedirect and receives each outcome through onEvent2.
 */
package com.ixrinia.yjb.presenter;

import android.util.Log;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.base.LoginRedirect;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordPresenter extends LoginRedirect {
    public PasswordPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Private because it runs only as the second half of checkRegister. The params map that
     * checkRegister sent is forwarded here unchanged, and on success the whole response bean goes
     * to the activity with tag 1.
     */
    private void sendPasswordMessage(Map<String,Object> params){
        NetworkManager.getApi().send_psd_msg(params).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        case 0:
                            activity.onEvent2(bean,1);
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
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

    /**
     * Result 0 is the stop branch here and shows res_info with the shibai icon; any other result
     * chains into sendPasswordMessage. The params map is final so the callback can forward it.
     */
    public void checkRegister(final Map<String,Object> params){
        NetworkManager.getApi().check_registerCall(params).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        case 0:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                        default:
                            sendPasswordMessage(params);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                    // Unlike the other calls, a transport failure here is only logged, so the user
                    // sees no toast.
                    Log.e("tag", "onFailure: "+t.getLocalizedMessage());
            }
        });
    }

    public void checkCode(final Map<String,Object> params){
        NetworkManager.getApi().check_codeCall(params).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        case 0:
                            // The request params, not the response, go to the activity, so it gets
                            // back the values it submitted.
                            activity.onEvent2(params,2);
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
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

    public void changePassword(final Map<String,Object> params){
        NetworkManager.getApi().change_password(params).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        case 0:
                            // Same pattern as checkCode: the submitted params travel with tag 3.
                            activity.onEvent2(params,3);
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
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
