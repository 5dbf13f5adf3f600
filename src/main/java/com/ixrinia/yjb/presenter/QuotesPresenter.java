/*
 * Loads data for the quotes screen: user info through NetworkManager2, and price quotes and object
 * lists through NetworkManager. Each reply is routed to QuotesActivity by result code. On success,
 * data goes out through onEvent2 with tag 3 for user info, 0 for quotes and 2 for objects; quotes
 * and objects also pass res_info to showContent first. Result 10000 ends in logoutWithMessage for
 * quotes and objects. For user info, 10000 becomes onEvent2 tag 4 and clears the stored
 * encrypt_str.
 */
package com.ixrinia.yjb.presenter;

import android.util.Log;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.bean.ObjectBean;
import com.ixrinia.yjb.model.bean.QuotesBean;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.backletter_apply.QuotesActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuotesPresenter {
    private QuotesActivity activity;
    /**
     * A static page size shared by all instances, so every quotes request asks for 200 rows.
     */
    private static int pageSize=200;
    String tag="QuotesPersenter";
    public QuotesPresenter(QuotesActivity activity){
        this.activity=activity;
    }

    public void loadUserInfo(){
        Map<String,Object> params= AppUtils.getTreeMap(activity);
        params.put("sfix","json");
        String stamp=AppUtils.getEncrypt(params);
        params.put("signature",stamp);
        // NetworkManager2 is initialised with the activity on every call, before getApi is used.
        NetworkManager2.init(activity);
        NetworkManager2.getApi().get_userinfo(params).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean bean = response.body();
                if(bean!=null){
                    switch (bean.getResult()) {
                        case 0:
                            if(bean.getData()!=null){
                                // Successful user data is cached in App before the activity is
                                // notified, so App already holds it when onEvent2 runs. Result 0
                                // with null data does nothing.
                                App.setUserInfo(bean.getData());
                                activity.onEvent2(bean.getData(),3);
                            }
                            break;
                        // -10001 forwards res_info with tag 5 rather than showing a toast.
                        case -10001:
                            activity.onEvent2(bean.getRes_info(),5);
                            break;
                        case 10000:
                            activity.onEvent2(bean.getRes_info(),4);
                            SPUtil.setString("encrypt_str",null);
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    LogUtil.e(tag,"onResponse "+bean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable t) {
                Log.e(tag, "onFailure: "+t.getLocalizedMessage());
            }
        });
    }

    /**
     * court_id and money are always put, even when null, while cause_id and object_id are left out
     * when null. p and size are sent as strings, so page 2 gives p="2" and size="200". The
     * signature is computed over all other entries and added last.
     */
    public void loadQuotes(String courtId,String objectId,String money,int page,String causeId){
        Map<String,Object> params=AppUtils.getTreeMap(activity);
        params.put("court_id",courtId);
        if(causeId!=null){
            params.put("cause_id",causeId);
        }
        if (objectId!=null){
            params.put("object_id",objectId);
        }
        params.put("money",money);
        params.put("p",String.valueOf(page));
        params.put("size",String.valueOf(pageSize));
        String signature=AppUtils.getEncrypt(params);
        params.put("signature",signature);
        NetworkManager.getApi().getPrice(params).enqueue(new Callback<QuotesBean>() {
            @Override
            public void onResponse(Call<QuotesBean> call, Response<QuotesBean> response) {
                QuotesBean bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){
                        case 0:
                            if(bean.getData()!=null){
                                activity.onEvent2(bean.getData(),0);
                            }
                            break;
                        case -10001:
                            // -10001 here goes to showBindPhoneTip instead of onEvent2.
                            activity.showBindPhoneTip(bean.getRes_info());
                            break;
                        case 10000:
                            activity.logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            // The activity receives null with tag 1 before the toast shows
                            // res_info.
                            activity.onEvent2(null,1);
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<QuotesBean> call, Throwable t) {
                Log.e(tag, "onFailure: "+t.getLocalizedMessage());
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    public void loadObject(Map<String,Object> params){
        // The params are sent as given; nothing is added or signed here, so any signing the
        // request needs is up to the caller.
        NetworkManager.getApi().getObject(params).enqueue(new Callback<ObjectBean>() {
            @Override
            public void onResponse(Call<ObjectBean> call, Response<ObjectBean> response) {
                ObjectBean bean = response.body();
                if(bean!=null){
                    activity.showContent(bean.getRes_info());
                    switch (bean.getResult()){

                        // -10001 is consumed with no event and no toast; only showContent has run.
                        case -10001:
                            break;
                        case 0:
                            if(bean.getData()!=null){
                                activity.onEvent2(bean.getData(),2);
                            }
                            break;
                        case 10000:
                            activity.logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(activity, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ObjectBean> call, Throwable t) {
                ToastUtils.makeText(activity, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }
}
