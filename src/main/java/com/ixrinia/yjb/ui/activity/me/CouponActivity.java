/*
 * Shows the user's coupons in four tabbed pages and offers two dialogs: one explaining coupon use
 * and one for sharing an invitation to WeChat. Once content is shown, the fragments are built and
 * placed in the pager, the tab navigator is attached to the indicator, and the two are linked so
 * tabs and pages follow each other by position. Sharing goes from a dialog tap, through an
 * installed-app check, to a signed request for the invitation code; its async reply then builds a
 * web page message carrying that code and hands it to the WeChat SDK.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ApplyViewPagerAdapter;
import com.ixrinia.yjb.adapter.TabNavigatorAdapter;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.InvitationCodeBean;
import com.ixrinia.yjb.ui.fragment.coupon.CouponStatusFragment0;
import com.ixrinia.yjb.ui.fragment.coupon.CouponStatusFragment1;
import com.ixrinia.yjb.ui.fragment.coupon.CouponStatusFragment2;
import com.ixrinia.yjb.ui.fragment.coupon.CouponStatusFragment3;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.BitmapUtils;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.indicator)
    protected MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;

    /**
     * Tab order must match the fragment order in setupFragments. The indicator and the
     * pager are joined only by position.
     */
    protected String[] tabTitles = new String[]{"全部", "未使用", "已使用", "已过期"};
    protected String[] statusValues = new String[]{null, "0", "1", "2"};

    List<Fragment> fragments = new ArrayList<>();
    private String status;


    /**
     * 获取邀请码进行分享
     *
     * @param isFriends 是否分享到朋友圈
     */
    private void netInvitationCode(final boolean isFriends) {
        // The signature is computed from the parameter map before it is added under the
        // "signature" key, so the signature is never part of its own input; reversing these two
        // lines would change what gets signed.
        Map treeMap = AppUtils.getTreeMap(this);
        treeMap.put("signature", AppUtils.getEncrypt(treeMap));
        Call<InvitationCodeBean> invitationCode = NetworkManager.getApi().getInvitationCode(treeMap);
        // The request runs asynchronously and its reply arrives in one of the two callbacks below,
        // so sharing happens some time after the dialog has already closed.
        invitationCode.enqueue(new Callback<InvitationCodeBean>() {
            @Override
            public void onFailure(Call<InvitationCodeBean> call, Throwable t) {
                // A network failure is only logged; the user sees no message and nothing is
                // shared.
                Log.e(className, "netInvitationCode---onFailure: " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<InvitationCodeBean> call, Response<InvitationCodeBean> response) {
                InvitationCodeBean body = response.body();
                if (body != null) {
                    // Result 0 means success, 10000 ends the session with the server's message,
                    // and any other code shows that message in a toast with a failure icon.
                    switch (body.getResult()) {
                        case 0:
                            // Success without a data block shares nothing and shows no message.
                            if (body.getData() != null) {
                                String invitation_code = body.getData().getInformation();
                                shareWebPage(isFriends, invitation_code);
                            }
                            break;
                        case 10000:
                            logoutWithMessage(body.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, body.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    // Logged for every parsed reply, whichever branch ran; an empty body skips all
                    // of this, including the log.
                    Log.e(className, "netInvitationCode---onResponse: " + body.getRes_info());
                }
            }
        });

    }

    /**
     * Both share rows follow the same path and differ only in the flag: the chat row passes false
     * and the moments row passes true. The dialog is cancelled whether or not WeChat is installed,
     * and the request is only sent when it is.
     */
    private void showShareDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, (ViewGroup) findViewById(R.id.dialog));
        final ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout linWx = (LinearLayout) view.findViewById(R.id.lin_wx);
        LinearLayout linWxP = (LinearLayout) view.findViewById(R.id.lin_wx_p);

        final AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setView(view)
                .create();
        alertDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        linWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getWxApi().isWXAppInstalled()) {
                    ToastUtils.makeText(context, "您还未安装微信客户端", 0).show();
                } else {
                    netInvitationCode(false);
                }
                alertDialog.cancel();
            }
        });
        linWxP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getWxApi().isWXAppInstalled()) {
                    ToastUtils.makeText(context, "您还未安装微信客户端", 0).show();
                } else {
                    netInvitationCode(true);
                }
                alertDialog.cancel();
            }
        });
    }

    /**
     * A missing bundle leaves status unchanged, so it stays null unless an earlier call set it.
     */
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            status = bundle.getString("status");
        }
    }

    /**
     * Ignores isRefresh and fetches nothing here; it only calls showContent with no payload.
     */
    @Override
    protected void loadData(boolean isRefresh) {
        showContent(null);
    }


    // 分享网页到微信会话或朋友圈
    public void shareWebPage(boolean isFriends, String invitation_code) {
        // The API object is created and registered with the app id on every share instead of being
        // reused; the true flag asks the SDK to check the app signature.
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "http://share.example/page/activity.html?information=" + invitation_code;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = getString(R.string.share_title);
        msg.description = getString(R.string.share_des);

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.weix_share_icon);
        // The share icon is scaled to a fixed 160 by 160 thumbnail before being encoded to bytes
        // for the message.
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 160, 160, true);
        msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Using the current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // True sends the page to the timeline (moments) scene and false sends it to a single chat
        // session.
        req.scene = isFriends ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxAPI.sendReq(req);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Order matters: the pager gets its adapter before the navigator is built around mViewPager,
     * and the indicator is bound to the pager only after its navigator exists.
     */
    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setText("优惠券");
        setupFragments();
        initViews();
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Inflates with no parent, then binds the annotated fields and click handlers to that view;
     * the returned unbinder is kept so the bindings can be released later.
     */
    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_coupon, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected void initViews() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The padding values are passed straight through, so they are raw values rather than
        // scaled by screen density.
        commonNavigator.setLeftPadding(16);
        commonNavigator.setRightPadding(16);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        commonNavigator.setAdapter(new TabNavigatorAdapter(context, tabTitles, mViewPager));
        mIndicator.setNavigator(commonNavigator);
    }

    /**
     * Builds the four coupon fragments and sets the pager adapter. Clearing first keeps repeated
     * calls from stacking duplicate fragments.
     */
    protected void setupFragments() {
        fragments.clear();
        fragments.add(new CouponStatusFragment0());
        fragments.add(new CouponStatusFragment1());
        fragments.add(new CouponStatusFragment2());
        fragments.add(new CouponStatusFragment3());

        // The adapter receives the same list object, so the page order is the list order shown
        // above.
        ApplyViewPagerAdapter viewPagerAdapter = new ApplyViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(viewPagerAdapter);
    }

    //显示提示：优惠券如何使用------
    public void showExplainDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_coupon_explain, (ViewGroup) findViewById(R.id.dialog));
        final ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setView(view)
                .create();
        alertDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    @OnClick({R.id.lin_back, R.id.tv_explain, R.id.bt_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_explain:
                showExplainDialog();
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.bt_invite:
                showShareDialog();
                break;
        }
    }

}
