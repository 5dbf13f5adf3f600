/*
 * Shows the second step of a withdrawal. It displays the amount and fee passed in by the caller,
 * then fetches the user's profile to learn the mobile number. The user can request an SMS code for
 * that number and submit the withdrawal with the four-character code they enter. userInfo is the
 * shared state that gates both the code request and the submission, so neither works until
 * loadUserInfo has succeeded. All three network calls read the same result codes: 0 is success,
 * 10000 logs the user out with the server message, and any other value is shown as an error toast.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.me.WalletActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 结算 验证码
 */
public class Withdrawto2Activity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_feiyong_tishi)
    TextView tvFeiyongTishi;
    @BindView(R.id.tv_msg_tishi)
    TextView tvMsgTishi;
    @BindView(R.id.et_code)
    MaterialEditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Bank id, fee and amount come from the launching bundle and are sent back unchanged in the
     * withdrawal request; all three stay null if no bundle was given.
     */
    private String bankId;
    private String feeAmount;
    private String withdrawMoney;
    /**
     * Set only after a successful profile response and null until then.
     */
    private UserinfoBean.DataBean userInfo;

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            bankId = bundle.getString("id");
            withdrawMoney = bundle.getString("money");
            feeAmount = bundle.getString("feilv");
        }
    }

    @Override
    protected void loadData(boolean isFromNet) {
        // Shows the content straight away; the profile request starts later, in onContentShown.
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        tvTitle.setText("详情");
        // Amount and fee are shown exactly as the strings were received, with no formatting; for
        // example, money "100" shows as ￥100.
        tvMoney.setText("￥" + withdrawMoney);
        tvFeiyongTishi.setText("额外扣除" + feeAmount + "元手续费");
        // The profile request runs each time the content is shown, refreshing userInfo and the
        // hint text.
        loadUserInfo();
    }

    // 提交申请
    private void submitWithdraw(Map<String, Object> map) {
        NetworkManager.getApi().tixian(map).enqueue(new Callback<ResponseInfo>() {

            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                // Retrofit gives a null body for non-2xx responses, in which case nothing is shown
                // and the user stays on this screen.
                ResponseInfo bean = response.body();
                if (bean != null) {
                    // Content is restored with the server message before the result is examined,
                    // whatever the result code.
                    showContent(bean.getRes_info());
                    switch (bean.getResult()) {
                        case 0:
                            ToastUtils.makeText(context, "提现申请成功提交", R.mipmap.chenggong).show(1200);
                            // Navigation waits 2000 ms so the 1200 ms success toast is seen first;
                            // the clear-task and new-task flags make the wallet screen the only
                            // activity in a fresh task, so back does not return to this flow.
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent(Withdrawto2Activity.this, WalletActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }, 2000);
                            break;
                        case 10000:
                            // Result 10000 ends the session and uses the server text as the
                            // message.
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }


    // 获取用户信息
    private void loadUserInfo() {
        Map<String, Object> map = AppUtils.getTreeMap(context);
        map.put("sfix", "json");
        // The signature is computed after every other entry is in the map, so it covers them; an
        // entry added afterwards would be left out of it.
        map.put("signature", AppUtils.getEncrypt(map));
        NetworkManager.getApi().get_userinfo(map).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean bean = response.body();
                if (bean != null) {
                    showContent(bean.getRes_info());
                    switch (bean.getResult()) {
                        case 0:
                            if (bean.getData() != null) {
                                userInfo = bean.getData();
                                // Shows the mobile from index 8 onward; for example, "13800001234"
                                // gives "234". A number shorter than 8 characters makes substring
                                // throw.
                                tvMsgTishi.setText("请输入尾号为**" + userInfo.getMobile().substring(8) + "的所收到的验证码");
                            }
                            break;
                        case 10000:
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            // On failure userInfo stays null, so OK and "get code" do nothing; a message is shown.
            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_withdrawto2, null);
        // Binding runs against the inflated view rather than the activity window, because the view
        // is not attached yet; the result is kept in unbinder for release later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.bt_back, R.id.bt_ok, R.id.tv_code, R.id.lin_back})
    public void onClick(View v) {
        // Clicks that ClickUtil reports as a fast repeat are dropped for all four bound views.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_ok:
                // An empty code gets one error and any length other than 4, such as "123" or
                // "12345", gets another; only a 4-character code with userInfo already loaded is
                // submitted.
                String verStr = etCode.getText().toString().trim();
                if (verStr.equals("")) {
                    etCode.setError("请输入验证码");
                } else if (verStr.length() != 4) {
                    etCode.setError("请输入正确的验证码");
                } else if (userInfo != null) {
                    // Request carries the mobile, the entered code, and the amount, fee and bank
                    // id from the bundle; the signature goes in last so it is computed over the
                    // rest.
                    Map<String, Object> map = AppUtils.getTreeMap(context);
                    map.put("mobile", userInfo.getMobile());
                    map.put("mobile_code", verStr);
                    map.put("money", withdrawMoney);
                    map.put("commission", feeAmount);
                    map.put("bank_id", bankId);
                    map.put("signature", AppUtils.getEncrypt(map));
                    submitWithdraw(map);
                }
                break;
            case R.id.bt_back:
                finish();
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_code:
                // No code is requested until the profile has loaded, so tapping early does
                // nothing.
                if (userInfo != null) sendSmsCode(userInfo.getMobile());
                break;

            default:

        }

    }


    /**
     * Requests an SMS code for the given number; success only shows a toast, and the user must
     * then type the code and press OK.
     */
    private void sendSmsCode(String mobile) {
        Map<String, Object> map = AppUtils.getTreeMap(context);
        map.put("mobile", mobile);
        map.put("signature", AppUtils.getEncrypt(map));
        NetworkManager.getApi().finance_send_msg(map).enqueue(new Callback<ResponseInfo>() {

            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                ResponseInfo bean = response.body();
                if (bean != null) {
                    showContent(bean.getRes_info());
                    switch (bean.getResult()) {
                        case 0:
                            ToastUtils.makeText(context, "短信发送成功", R.mipmap.chenggong).show(1200);
                            break;
                        case 10000:
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }

}
