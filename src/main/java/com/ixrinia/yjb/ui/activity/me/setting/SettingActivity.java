/*
 * Settings screen that routes taps on its rows to password change, account binding, real-name
 * verification, cache clearing, version checking and logout. The user record passed in the
 * launching intent under "data" is kept in userInfo. The password, binding and identity rows act
 * only when that record is present; otherwise they send a user-info request whose success fills
 * userInfo, so a later tap goes ahead. Every server call builds its parameters from
 * AppUtils.getTreeMap, adds a "signature" computed by AppUtils.getEncrypt over the map as it
 * stands at that point, and handles the Retrofit reply by switching on result codes 0 and 10000.
 * Cache clearing and logout each go through a confirmation dialog before acting.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.ToolBarBaseActivity;
import com.ixrinia.yjb.manager.DataCleanManager;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.model.bean.VerSionBean;
import com.ixrinia.yjb.utils.AlertDialogUtil;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.LogUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends ToolBarBaseActivity {

    @BindView(R.id.lin_re_psd)
    LinearLayout mLinRePsd;
    @BindView(R.id.lin_bind)
    LinearLayout mLinBind;
    @BindView(R.id.lin_identity)
    LinearLayout mLinIdentity;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.lin_clear)
    LinearLayout mLinClear;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.lin_version)
    LinearLayout mLinVersion;
    @BindView(R.id.bt_exit)
    Button mBtExit;

    /**
     * User record taken from the intent extras or from a successful fetchUserInfo. While it is
     * null, the password, binding and identity rows only trigger a fetch, and the exit button only
     * shows a not-logged-in toast.
     */
    private UserinfoBean.DataBean userInfo;

    @Override
    protected String getToolbarTitle() {
        return "设置";
    }


    @Override
    protected int getToolbarColor() {
        return R.color.white;
    }

    @Override
    protected Boolean showBackButton() {
        return true;
    }

    @Override
    protected View createContentView() {
        // Views must be bound before initViews, which reads the bound fields.
        View v = LayoutInflater.from(context).inflate(R.layout.activity_setting, null);
        unbinder = ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    /**
     * One handler serves all six clickable views bound here and dispatches on the view id.
     */
    @OnClick({R.id.lin_re_psd, R.id.lin_bind, R.id.lin_identity, R.id.lin_clear, R.id.lin_version, R.id.bt_exit})
    public void onClick(View view) {

        // Returns before any branch runs when ClickUtil.isFastDoubleClick reports a quick repeat
        // tap.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.lin_re_psd:
                // Without a user record the tap only starts fetchUserInfo and returns. The user
                // must tap again after the reply has filled userInfo before the screen opens.
                if (userInfo == null) {
                    fetchUserInfo();
                    return;
                }
                gotoActivity(ChangePsdActivity.class);
                break;
            case R.id.lin_bind:
                if (userInfo == null) {
                    fetchUserInfo();
                    return;
                }
                // TriBindingActivity reads this record from the "data" extra to fill its username
                // and mobile rows.
                Intent intent = new Intent(this, TriBindingActivity.class);
                Bundle bundle = new Bundle();
                if (userInfo != null)
                    bundle.putSerializable("data", userInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.lin_identity:
                if (userInfo == null) {
                    fetchUserInfo();
                    return;
                }
                // RealnameActivity is started with no extras; the presence of userInfo is the only
                // gate.
                startActivity(new Intent(this, RealnameActivity.class));
                break;
            case R.id.lin_clear:
                // This only shows a confirmation dialog; the clearing itself happens in that
                // dialog's OK callback.
                clearCache();
                break;
            case R.id.lin_version:
                checkVersion();
                break;
            case R.id.bt_exit:
                // Logout is refused with a toast when no user record is held. This is the only
                // path to confirmLogout, so the logout request is never sent without a record.
                if (userInfo == null) {
                    ToastUtils.makeText(context, "当前暂未登录", R.mipmap.shibai).show();
                    return;
                }
                confirmLogout();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 退出登录
     */
    private void logout(final AlertDialog dialog) {
        Map<String, Object> params = AppUtils.getTreeMap(context);
        params.put("sfix", "json");
        // The signature is computed from the map after "sfix" has been added, so that entry is
        // part of what is signed.
        params.put("signature", AppUtils.getEncrypt(params));
        Call<ResponseInfo> call = NetworkManager.getApi().user_login_out(params);
        call.enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo info = response.body();
                if (info != null) {
                    showContent(info.getRes_info());
                    if (dialog != null)
                        dialog.dismiss();
                    switch (info.getResult()) {
                        case 0:
                            App.setUserInfo(null);
                            SPUtil.setString("encrypt_str", null);
                            finish();
                            break;
                        case 10000:
                            App.setUserInfo(null);
                            SPUtil.setString("encrypt_str", null);
                            ToastUtils.makeText(context, "当前暂未登录", R.mipmap.shibai).show();
                            break;
                        default:
                            ToastUtils.makeText(context, info.getRes_info(), R.mipmap.shibai).show();
                            LogUtil.e(className, "onResponse " + info.getRes_info());
                            break;
                    }

                }

            }

            // On a transport failure the dialog is closed and a generic network toast is shown;
            // the login state is left as it was.
            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });

    }


    /**
     * Shows the confirmation and passes the dialog to logout when OK is tapped. logout then
     * dismisses it only after the server replies.
     */
    private void confirmLogout() {
        AlertDialogUtil util = new AlertDialogUtil(this);
        util.showDialog(null, "确定要退出当前账号？", null, true);
        util.setDialogPositiveButtonListener(new AlertDialogUtil.DialogPositiveButtonListener() {
            @Override
            public void onOkClick(AlertDialog dialog) {
                logout(dialog);
            }
        });

    }


    /**
     * 初始化view2：读取传入的用户信息、设置点击波纹、显示缓存大小和版本号
     */
    private void initViews() {
        Bundle extras = getIntent().getExtras();
        // Extras are absent when the screen is opened without a bundle. In that case userInfo
        // stays null until fetchUserInfo succeeds.
        if (extras != null) {
            userInfo = (UserinfoBean.DataBean) extras.getSerializable("data");
        }
        List<View> list = new ArrayList<>();
        list.add(mLinRePsd);
        list.add(mLinBind);
        list.add(mLinIdentity);
        list.add(mLinClear);
        list.add(mLinVersion);
        AppUtils.setRippleLayout(list);
        // A failure while measuring the cache is printed and ignored, and the cache text is left
        // unchanged.
        try {
            String cacheSize =DataCleanManager.getTotalCacheSize(context);
            mTvClear.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvVersion.setText(AppUtils.getVersion(context));

    }


    /**
     * Asks for confirmation. On OK it wipes the caches through DataCleanManager and then measures
     * them again, so the row shows the size that remains after clearing.
     */
    private void clearCache() {
        AlertDialogUtil util = new AlertDialogUtil(this);
        util.showDialog(null, "确定要清除所有缓存吗？", null, true);
        util.setDialogPositiveButtonListener(new AlertDialogUtil.DialogPositiveButtonListener() {
            @Override
            public void onOkClick(AlertDialog dialog) {
                DataCleanManager.clearAllCache(context);
                String totaleCache = null;
                try {
                    totaleCache = DataCleanManager.getTotalCacheSize(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mTvClear.setText(totaleCache+"");
                // The OK callback dismisses the dialog itself, after the cache text has been
                // updated.
                dialog.dismiss();
            }
        });
    }


    /**
     * 检查更新
     */
    private void checkVersion() {
        Map<String, Object> maps = AppUtils.getTreeMap(context);
        maps.put("check_version", AppUtils.getVersionCode(context));
        maps.put("version_name", "Android");
        String encrypt = AppUtils.getEncrypt(maps);
        maps.put("signature", encrypt);

        NetworkManager.getApi().version(maps).enqueue(new Callback<VerSionBean>() {
            @Override
            public void onResponse(Call<VerSionBean> call, Response<VerSionBean> response) {
                VerSionBean body = response.body();
                if (body != null) {
                    showContent(body.getRes_info());
                    switch (body.getResult()) {
                        case 0:
                            String toastMsg = "";
                            if (body.getData() == null) {
                                toastMsg = "当前已是最新版本";
                            } else {
                                String remoteVersion = body.getData().getVersion();
                                String appVersion = AppUtils.getVersion(context);
                                // Compares version names as strings; the numeric version code sent
                                // in the request plays no part in this comparison.
                                if (remoteVersion.equals(appVersion)) {
                                    toastMsg = "当前已是最新版本";
                                } else {
                                    toastMsg = "最新版本：" + body.getData().getVersion();
                                }
                            }
                            ToastUtils.makeText(context, toastMsg, 0).show(1200);
                            break;
                        case 10000:
                            showBindPhoneTip(body.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, body.getRes_info(), R.mipmap.shibai).show();
                            LogUtil.e(className, "onResponse " + body.getRes_info());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<VerSionBean> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });


    }

    /**
     * 查询用户的信息
     */
    private void fetchUserInfo() {

        Map<String, Object> params = AppUtils.getTreeMap(context);
        params.put("sfix", "json");
        params.put("signature", AppUtils.getEncrypt(params));
        NetworkManager2.init(context);
        Call<UserinfoBean> call = NetworkManager2.getApi().get_userinfo(params);
        call.enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean userinfoBean = response.body();
                if (userinfoBean != null) {
                    showContent(userinfoBean.getRes_info());
                    switch (userinfoBean.getResult()) {
                        case 0://成功
                            userInfo = userinfoBean.getData();
                            break;
                        case 10000:
                            showBindPhoneTip(userinfoBean.getRes_info());
                            break;
                        default:
                            LogUtil.e(className, "onResponse " + userinfoBean.getRes_info());
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable t) {

                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }


}
