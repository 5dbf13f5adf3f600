/*
 * Loads pages of messages and changes one message's status, signing each request built from
 * AppUtils.getTreeMap. A parsed reply first calls activity.showContent, then routes by result: 0
 * and other results go to activity.onEvent2, while 10000 goes to logoutWithMessage with the
 * server's text. Transport failures pass the throwable to activity.showError.
 */
package com.ixrinia.yjb.presenter;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.base.LoginRedirect;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.MsgListBean;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagePresenter extends LoginRedirect{
   

    public MessagePresenter(BaseActivity activity) {
        super(activity);
    }

    public void loadMsgList(int page, int show) {
        Map<String, Object> treeMap = AppUtils.getTreeMap(activity);
        // The server expects the keys p and show; the signature covers them and the base fields.
        treeMap.put("p", String.valueOf(page));
        treeMap.put("show",String.valueOf(show));
        treeMap.put("signature", AppUtils.getEncrypt(treeMap));

        NetworkManager.getApi().msgList(treeMap).enqueue(new Callback<MsgListBean>() {
            @Override
            public void onResponse(Call<MsgListBean> call, Response<MsgListBean> response) {
                MsgListBean body = response.body();
               if(body!=null){
                   activity.showContent(body.getRes_info());

                   switch (body.getResult()) {
                       case 0:
                           // getData is passed without a null check, so the activity must accept a
                           // null payload with code 0.
                           activity.onEvent2(body.getData(), 0);
                           break;
                       case 10000:
                           logoutWithMessage(body.getRes_info());
                           break;
                       default:
                           // Rejected results still pass the data along, with code 10001, before
                           // the toast.
                           activity.onEvent2(body.getData(), 10001);
                           ToastUtils.makeText(activity, body.getRes_info(),R.mipmap.shibai).show();
                           break;
                   }
               }
            }

            @Override
            public void onFailure(Call<MsgListBean> call, Throwable t) {
                activity.showError(t);
            }
        });
    }

    /**
     * type is never sent to the server; it is only echoed back to the activity in the success
     * event with code 1.
     */
    public void changeMsgStatus(final String id,final  String type) {
        Map<String, Object> treeMap = AppUtils.getTreeMap(activity);
        treeMap.put("id", id);
        // Only the base fields and id are signed and sent.
        String encrypt = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", encrypt);

        NetworkManager.getApi().changeStatus(treeMap).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo body = response.body();
                if(body!=null){
                    activity.showContent(body.getRes_info());
                    switch (body.getResult()) {
                        case 0:
                           activity.onEvent2(type, 1);
                            break;
                            case 10000:
                                logoutWithMessage(body.getRes_info());
                                break;

                        default:
                            ToastUtils.makeText(activity, body.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                // The throwable is passed on as is, with no toast here.
                activity.showError(t);
            }
        });
    }


}
