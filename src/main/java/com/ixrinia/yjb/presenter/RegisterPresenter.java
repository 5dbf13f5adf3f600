/*
 * Runs sign-up in steps. requestRegisterCode validates the typed phone and asks the server whether
 * it is registered. A 0 result sends the mobile back to the activity with tag 0.
 * sendRegisterMessage (tag 1) and register (tag 2) are public steps the activity calls separately.
 * Every reply with a body first goes to showContent, and unhandled results show res_info as a
 * toast.
 */
package com.ixrinia.yjb.presenter;

import android.util.Log;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.base.LoginRedirect;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.LoginBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.StringUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter extends LoginRedirect {

    public RegisterPresenter(BaseActivity activity) {
        super(activity);
    }

    private void checkMobileRegistered(final Map<String,Object> params){
        // This is the same check endpoint the password flow uses, but here result 0 is the success
        // path.
        NetworkManager.getApi().check_registerCall(params).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        case 0:
                            // The mobile is read back from the params map, so the activity
                            // receives the normalised number, not the raw field text.
                            activity.onEvent2(String.valueOf(params.get("mobile")),0);
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
               // A network failure is logged and shown to the user.
               Log.e("tag", "onFailure: "+t.getLocalizedMessage());
               ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    public void requestRegisterCode(MaterialEditText etPhone) {
        String phone=etPhone.getText().toString().trim();
        // The phone is normalised before both checks, so validation and the request use the same
        // value.
        phone=StringUtil.getCorrectPhone(phone);
        // Empty input and invalid input each set an error on the field and send nothing.
        if(phone.equals("")){
            etPhone.setError("请输入手机号");
        }else if(!StringUtil.isPhone(phone)){
            etPhone.setError("请检查手机号是否正确");
        } else {
            Map<String,Object> params=AppUtils.getTreeMap(activity);
            params.put("mobile",phone);
            // The signature is computed over the map before it is added, so it covers mobile and
            // the base params but not itself.
            String stamp=AppUtils.getEncrypt(params);
            params.put("signature",stamp);
            checkMobileRegistered(params);
        }
    }

    /**
     * Takes a raw Map, so key and value types are not checked at compile time.
     */
    public void sendRegisterMessage(Map params) {
        NetworkManager.getApi().zhuceMsgCall(params).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        // 11403 is consumed silently: showContent has already run, but no event or
                        // toast follows.
                        case 11403:
                            break;
                        case 0:
                            // The Integer result, always 0 on this branch, is what reaches the
                            // activity.
                            activity.onEvent2(bean.getResult(),1);
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show(2000);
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

    public void register(Map<String, Object> params) {
        NetworkManager.getApi().registerCall(params).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                LoginBean bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        case 0:
                            // The whole LoginBean goes to the activity with tag 2.
                            activity.onEvent2(bean,2);
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }
}
