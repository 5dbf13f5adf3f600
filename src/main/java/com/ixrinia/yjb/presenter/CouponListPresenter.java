/*
 * Requests one page of coupons for a status fragment and hands the result back to that fragment.
 * loadCoupons starts from the fragment's base parameter map, adds page, a fixed size and an
 * optional status, then signs the whole map. A parsed result goes to fragment.onEvent with code 0
 * and the data, or code 10000 for unhandled results; a transport failure calls fragment.showError.
 * Two server results get special handling: a login-expired code clears stored login state, and
 * -10001 sends the user to the phone-binding screen.
 */
package com.ixrinia.yjb.presenter;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.CouponListBean;
import com.ixrinia.yjb.ui.activity.login_regist.LoginBindPhoneActivity;
import com.ixrinia.yjb.ui.fragment.coupon.BaseCouponStatusFragment;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads coupon pages for one status fragment and remembers the refreshType value of the last
 * request that got any response.
 */
public class CouponListPresenter {


    private final BaseCouponStatusFragment fragment;
    /**
     * Sent as the size parameter on every request; nothing in this class changes it after
     * construction.
     */
    private int pageSize =10;
    /**
     * Starts at 0 and is written only when a response arrives, even one with a null body, so after
     * a failed call it still holds the previous request's value.
     */
    private int refreshType;
    private String tag = this.getClass().getSimpleName();
    public CouponListPresenter(BaseCouponStatusFragment fragment) {
        this.fragment = fragment;
    }
    public int getPageSize() {
        return pageSize;
    }

    public int getRefreshType() {
        return refreshType;
    }

    /**
     * 加载卡券列表信息
     * 
     * @param page 页码
     * @param status 卡券状态，为null时不传
     */
    public void loadCoupons(final int page, String status, final int refreshType) {
        Map<String, Object> treeMap = AppUtils.getTreeMap(fragment.getActivity());
        treeMap.put("page", String.valueOf(page));
        treeMap.put("size", String.valueOf(pageSize));
        if(status!=null){
            treeMap.put("status", status);
        }
        // The signature covers page, size and status, so any parameter added after this line would
        // be sent unsigned.
        String encrypt = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", encrypt);

        NetworkManager.getApi().getCouponList(treeMap).enqueue(new Callback<CouponListBean>() {
            @Override
            public void onResponse(Call<CouponListBean> call, Response<CouponListBean> response) {
                CouponListBean body = response.body();
                // showContent and the refreshType update run before the body null check, so a
                // reply that cannot be parsed still clears the loading state.
                fragment.showContent();
                CouponListPresenter.this.refreshType= refreshType;
                if (body != null) {
                    switch (body.getResult()) {
                        case 0:
                            CouponListBean.DataBean data = body.getData();
                            if (data != null) {
                                fragment.onEvent(data, 0);
                            }
                            break;

                        // The fragment gets no onEvent call for this result, only the login prompt
                        // toast.
                        case 10000:
                            App.setUserInfo(null);
                            SPUtil.setString("encrypt_str", null);
                            ToastUtils.makeText(fragment.getActivity(), "请先登录", R.mipmap.shibai).show();

                            break;

                        case -10001:
                            ToastUtils.makeText(fragment.getActivity(),body.getRes_info(), R.mipmap.shibai).show(1200);
                           // Waits 2000 ms so the 1200 ms toast is seen first; the isAdded check
                           // skips the navigation if the fragment was detached in the meantime,
                           // since startActivity needs an attached fragment.
                           new Handler().postDelayed(() -> {
                               if (!fragment.isAdded()) {
                                   return;
                               }
                               Intent intent = new Intent(fragment.getActivity(), LoginBindPhoneActivity.class);
                               fragment.startActivity(intent);
                           },2000);

                            break;
                        default:
                            // Here 10000 is the event code the fragment sees for an unhandled
                            // result, not the server's 10000 login result handled above.
                            fragment.onEvent(null, 10000);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<CouponListBean> call, Throwable t) {
                // refreshType is not updated on failure.
                fragment.showError();
                Log.e(tag, "onFailure: "+t.getLocalizedMessage() );
            }
        });
    }
}
