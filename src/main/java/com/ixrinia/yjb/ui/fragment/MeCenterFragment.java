/*
 * Shows the user's profile page: name, balance, points, coupons, unread messages and four
 * order-count badges, with taps that open the matching activities or the login screen. onResume
 * either reuses the user cached in App or asks the server through fetchUserInfo; both paths end in
 * refreshUserViews, which switches the page between its logged-in and logged-out looks. The
 * userInfo field is the shared state: it is null when no user is known, and onClick sends most
 * taps to navigateToLogin in that case.
 */
package com.ixrinia.yjb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseFragment;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.activity.me.CouponActivity;
import com.ixrinia.yjb.ui.activity.me.FeedBackActivity;
import com.ixrinia.yjb.ui.activity.me.IntegralActivity;
import com.ixrinia.yjb.ui.activity.me.MsgListActivity;
import com.ixrinia.yjb.ui.activity.me.WalletActivity;
import com.ixrinia.yjb.ui.activity.me.setting.SettingActivity;
import com.ixrinia.yjb.ui.activity.my_apply.ApplyListActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.OpenFilesTypeUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeCenterFragment extends BaseFragment {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.icon1)
    AppCompatImageView mIcon1;
    @BindView(R.id.content1)
    RelativeLayout mContent1;
    @BindView(R.id.icon2)
    AppCompatImageView mIcon2;
    @BindView(R.id.icon3)
    AppCompatImageView mIcon3;
    @BindView(R.id.icon4)
    AppCompatImageView mIcon4;
    @BindView(R.id.tv_num1)
    TextView mTvNum1;
    @BindView(R.id.re_apply1)
    RelativeLayout mReApply1;
    @BindView(R.id.tv_num2)
    TextView mTvNum2;
    @BindView(R.id.re_apply2)
    RelativeLayout mReApply2;
    @BindView(R.id.tv_num3)
    TextView mTvNum3;
    @BindView(R.id.re_apply3)
    RelativeLayout mReApply3;
    @BindView(R.id.tv_num4)
    TextView mTvNum4;
    @BindView(R.id.re_apply4)
    RelativeLayout mReApply4;
    @BindView(R.id.tv_apply_all)
    TextView mTvApplyAll;
    @BindView(R.id.lin_integral)
    LinearLayout mLinIntegral;
    @BindView(R.id.lin_wallet)
    LinearLayout mLinWallet;
    @BindView(R.id.lin_Coupon)
    LinearLayout mLinCoupon;
    @BindView(R.id.lin_set)
    LinearLayout mLinSet;
    @BindView(R.id.lin_kefu)
    LinearLayout mLinKefu;
    @BindView(R.id.lin_feedback)
    LinearLayout mLinFeedback;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_Coupon_num)
    TextView mTvCouponNum;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.civ_img)
    CircleImageView mCivImg;
    @BindView(R.id.re_content)
    RelativeLayout mReContent;
    @BindView(R.id.tv_kefu_num)
    TextView mTvKefuNum;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_msg_icon)
    ImageView mIvMsgIcon;
    @BindView(R.id.tv_msg_num)
    TextView mTvMsgNum;
    @BindView(R.id.lin_msg)
    LinearLayout mLinMsg;
    /**
     *  用户信息
     */
    private UserinfoBean.DataBean userInfo;
    private static String TAG = "MeCenterFragment";

    /**
     * A nonzero count, positive or negative, becomes the text and makes a GONE view visible; a
     * count of 0 hides a visible view and leaves its old text. For example 5 gives a visible "5",
     * while 0 turns the view GONE. A view that is INVISIBLE keeps that state in both cases, since
     * only GONE and VISIBLE are switched.
     */
    private void setCountText(TextView view, int count) {
        if (count != 0) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            view.setText("" + count);
        } else {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null becomes the "暂无" placeholder, while an empty string is written as is. Values built by
     * concatenation or String.valueOf are never null, so for those callers the placeholder never
     * appears.
     */
    private void setTextOrDefault(TextView view, String value) {
        if (value != null) {
            view.setText(value);
        } else {
            view.setText("暂无");
        }
    }

    /**
     * Gives the six menu rows a ripple through AppUtils; it reads the bound views, so
     * createContentView calls it after binding.
     */
    private void setupRippleEffect() {
        List<View> views = new ArrayList<>();
        views.add(mLinFeedback);
        views.add(mLinIntegral);
        views.add(mLinCoupon);
        views.add(mLinSet);
        views.add(mLinWallet);
        views.add(mLinKefu);
        AppUtils.setRippleLayout(views);
    }

    /**
     * 用户信息获取
     */
    private void fetchUserInfo() {
        // The base parameters come from AppUtils; sfix is put in before the signature because the
        // signature is computed from the map as it stands at that point, so every other parameter
        // has to be in it first.
        Map<String, Object> treeMap = AppUtils.getTreeMap(context);
        treeMap.put("sfix", "json");
        treeMap.put("signature", AppUtils.getEncrypt(treeMap));
        NetworkManager2.init(context);
        // enqueue runs the request asynchronously; Retrofit on Android delivers the callbacks on
        // the main thread, which lets them update views directly.
        NetworkManager2.getApi().get_userinfo(treeMap).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean bean = response.body();
                // A null body, as Retrofit gives for a non-2xx status, leaves the page unchanged.
                if (bean != null) {
                    switch (bean.getResult()) {
                        // Result -10001 passes the server message to showBindPhoneTip and leaves
                        // the user state alone.
                        case -10001:
                            showBindPhoneTip(bean.getRes_info());
                            break;
                        // Result 10000 drops the user in three places, the field, App's cache and
                        // the stored encrypt_str, so the next onResume fetches again, and the page
                        // switches to its logged-out look.
                        case 10000:
                            // 置空userinfo
                            userInfo = null;
                            App.setUserInfo(null);
                            SPUtil.setString("encrypt_str", null);
                            refreshUserViews();
                            break;
                        // Result 0 with data caches the user in App, so later onResume calls skip
                        // the network; result 0 without data changes nothing.
                        case 0:
                            userInfo = bean.getData();
                            if (userInfo != null) {
                                App.setUserInfo(userInfo);
                                refreshUserViews();
                            }
                            break;
                        // Any other result shows the server message as a failure toast.
                        default:
                            ToastUtils.makeText(getActivity(), bean.getRes_info(), R.mipmap.shibai).show();
                    }
                    // The message is logged for every non-null body, whatever the result.
                    LogUtil.e(TAG, "onResponse " + bean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable throwable) {
                // Network failures are only logged; the views keep whatever they showed.
                Log.e(TAG, "onFailure: " + throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * 刷新view
     */
    private void refreshUserViews() {
        // A user whose mobile is null or empty gets the same hidden and visible pattern as a
        // missing user; with a mobile, the balance, message row and order counts are shown and the
        // login link is hidden.
        if (userInfo != null) {
            String phone = userInfo.getMobile();
            if (phone == null || phone.equals("")) {
                if (!mTvName.getText().toString().trim().equals("未登录")) {
                    mTvName.setText("未登录");
                }
                mTvMoney.setVisibility(View.GONE);
                mLinMsg.setVisibility(View.GONE);
                mTvLogin.setVisibility(View.VISIBLE);
                mTvNum1.setVisibility(View.GONE);
                mTvNum2.setVisibility(View.GONE);
                mTvNum3.setVisibility(View.GONE);
                mTvNum4.setVisibility(View.GONE);
            } else {
                mTvMoney.setVisibility(View.VISIBLE);
                mLinMsg.setVisibility(View.VISIBLE);
                mTvLogin.setVisibility(View.GONE);
                mTvNum1.setVisibility(View.VISIBLE);
                mTvNum2.setVisibility(View.VISIBLE);
                mTvNum3.setVisibility(View.VISIBLE);
                mTvNum4.setVisibility(View.VISIBLE);
            }
            setTextOrDefault(mTvName, userInfo.getUsername());
            setTextOrDefault(mTvMoney, "￥" + userInfo.getMoney());
            // integral and coupon_count come as Strings; a missing one counts as 0.
            setCountText(mTvIntegral, userInfo.getIntegral() == null ? 0 : Integer.parseInt(userInfo.getIntegral()));
            setCountText(mTvCouponNum, userInfo.getCoupon_count() == null ? 0 : Integer.parseInt(userInfo.getCoupon_count()));
            // A nonzero message count such as 3 shows "3" with the svg_83 icon, and zero shows "0"
            // with svg_832; unlike the other counts, this label is never hidden here.
            int msgcount = userInfo.getMsg_count();
            if (msgcount != 0) {
                mTvMsgNum.setText("" + msgcount);
                mIvMsgIcon.setImageResource(R.mipmap.svg_83);
            } else {
                mTvMsgNum.setText("0");
                mIvMsgIcon.setImageResource(R.mipmap.svg_832);
            }
            // These labels are filled even when the branch above hid them. The order counts are
            // ints, so each shows as a number.
            setTextOrDefault(mTvNum1, String.valueOf(userInfo.getType1()));
            setTextOrDefault(mTvNum2, String.valueOf(userInfo.getType2()));
            setTextOrDefault(mTvNum3, String.valueOf(userInfo.getType3()));
            setTextOrDefault(mTvNum4, String.valueOf(userInfo.getType4()));
        } else {
            if (!mTvName.getText().toString().trim().equals("未登录")) {
                mTvName.setText("未登录");
            }
            mTvMoney.setVisibility(View.GONE);
            mLinMsg.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
            mTvNum1.setVisibility(View.GONE);
            mTvNum2.setVisibility(View.GONE);
            mTvNum3.setVisibility(View.GONE);
            mTvNum4.setVisibility(View.GONE);
        }
    }

    /**
     * 设置进入登录页面逻辑
     */
    private void navigateToLogin() {
        // Every login redirect from this page passes the same extra, key data with value "3".
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data","3");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // loadData only switches to the content state; the user data is loaded in onResume.
        showContent();
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me,null);
        // Binding comes first because setupRippleEffect reads the bound rows.
        unbinder = ButterKnife.bind(this, contentView);
        setupRippleEffect();
        return contentView;
    }

    @OnClick({2131296400, R.id.lin_feedback, R.id.tv_login, R.id.tv_apply_all, R.id.re_apply4, R.id.re_apply3, R.id.re_apply2, R.id.re_apply1, R.id.lin_integral, R.id.lin_msg,
            R.id.lin_wallet, R.id.lin_Coupon, R.id.lin_set, R.id.lin_kefu})
    public void onClick(View view) {
        // One Bundle per click, filled only by the branches that start ApplyListActivity or
        // SettingActivity.
        Bundle bundle = new Bundle();
        // Taps that come too fast after the previous one are ignored entirely.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                // The message list opens without the login check that the other user pages apply.
                case R.id.lin_msg:
                    gotoActivity(MsgListActivity.class);



                    break;
                // The order rows pass status "1" to "4" to ApplyListActivity and the show-all link
                // passes "0"; each one first sends a page with no user to login.
                case R.id.re_apply1:
                    if (userInfo == null) {
                        navigateToLogin();
                    } else {
                        Intent intent1 = new Intent(getActivity(), ApplyListActivity.class);
                        bundle.putString("status", "1");
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                    break;
                case R.id.re_apply2:
                    if (userInfo == null) {
                        navigateToLogin();
                    } else {
                        Intent intent = new Intent(getActivity(), ApplyListActivity.class);
                        bundle.putString("status", "2");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                case R.id.re_apply3:
                    if (userInfo == null) {
                        navigateToLogin();
                    } else {
                        Intent intent2 = new Intent(getActivity(), ApplyListActivity.class);
                        bundle.putString("status", "3");
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                    }
                    break;
                case R.id.re_apply4:
                    if (userInfo == null) {
                        navigateToLogin();
                    } else {
                        Intent intent3 = new Intent(getActivity(), ApplyListActivity.class);
                        bundle.putString("status", "4");
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                    }
                    break;
                case R.id.tv_apply_all:
                    if (userInfo == null) {
                        navigateToLogin();
                    } else {
                        Intent intent4 = new Intent(getActivity(), ApplyListActivity.class);
                        bundle.putString("status", "0");
                        intent4.putExtras(bundle);
                        startActivity(intent4);
                    }
                    break;
                case R.id.lin_integral:

                    if(userInfo == null){
                        navigateToLogin();
                    }else{
                        gotoActivity(IntegralActivity.class);
                    }

                    break;
                case R.id.lin_wallet:

                    if(userInfo == null){
                        navigateToLogin();
                    }else{
                        gotoActivity(WalletActivity.class);
                    }

                    break;
                case R.id.lin_Coupon:

                    if(userInfo == null){
                        navigateToLogin();
                    }else{
                        gotoActivity(CouponActivity.class);
                    }

                    break;
                case R.id.lin_set:
                    // Settings opens without a login check, and the extra under data is the
                    // current userInfo, which may be null.
                    Intent intent6 = new Intent(context, SettingActivity.class);
                    bundle.putSerializable("data", userInfo);
                    intent6.putExtras(bundle);
                    startActivity(intent6);
                    break;
                case R.id.lin_kefu:
                    // The number to dial is whatever text the service-number label shows, trimmed.
                    String phoneNumber = mTvKefuNum.getText().toString().trim();
                    OpenFilesTypeUtils.openPhone(context, phoneNumber);
                    break;
                case R.id.lin_feedback:
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                    break;
                case R.id.tv_login:
                    // The login link is only visible while there is no user or no mobile, as set
                    // in refreshUserViews.
                    navigateToLogin();
                    break;
            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a cached user the page refreshes from memory without a request; otherwise the field
        // is cleared and fetchUserInfo fills it when the response arrives, so until then the views
        // keep their previous state.
        if (App.getUserInfo() == null) {
            userInfo = null;
            fetchUserInfo();
        } else {
            userInfo = App.getUserInfo();
            refreshUserViews();
        }
    }






}
