/*
 * Collects a contact name, phone and address from three fields, checks them in order, and posts
 * them as a signed parameter map to the addAddress endpoint. The back, cancel and OK views all
 * route through onClick, which drops rapid repeat taps before it closes the screen or submits. A
 * result of 0 shows a toast and closes the screen after 1200 ms, 10000 calls logoutWithMessage,
 * and any other result shows the server's message. The view fields are only set once
 * createContentView has bound them.
 */
package com.ixrinia.yjb.ui.activity.contacts;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.StringUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    MaterialEditText etName;
    @BindView(R.id.et_mobile)
    MaterialEditText etMobile;
    @BindView(R.id.et_address)
    MaterialEditText etAddress;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * The form needs no remote data before it is shown, so loading moves straight to the content
     * state with no message.
     */
    @Override
    protected void loadData(boolean isRefresh) {
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        // The title is set whenever the base class reports the content as shown, which needs
        // tvTitle to be bound already.
        super.onContentShown();

        tvTitle.setText("添加联系人");
    }

    @Override
    protected View createContentView() {
        // The layout is inflated with no parent, and it must be bound before returning because
        // onContentShown and onClick use the bound fields; the binding is kept in the inherited
        // unbinder field.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_address, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.lin_back, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View v) {
        // A tap that comes too soon after the last one is ignored, so a quick double tap on OK
        // sends at most one request.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                checkAndSubmitContact();
                break;
        }
    }

    /**
     * Checks stop at the first failing field and set an error on that field alone; for example, an
     * empty name with a bad phone flags only the name. Name and address are checked as trimmed
     * plain text but sent URL-encoded, while the phone is sent trimmed and unencoded.
     */
    private void checkAndSubmitContact() {
        String name = etName.getText().toString().trim();
        String phone = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String encodeName = AppUtils.URLEncoderString(name);
        String encodeAddress = AppUtils.URLEncoderString(address);
        if (name.equals("")) {
            etName.setError("请输入联系人");
        } else if (phone.equals("")) {
            etMobile.setError("请输入联系电话");
        } else if (!StringUtil.isPhone(phone)) {
            etMobile.setError("请输入正确的联系电话");
        } else if (address.equals("")) {
            etAddress.setError("请输入收货地址");
        } else {
            Map<String, Object> maps = AppUtils.getTreeMap(context);
            maps.put("mail_linkman", encodeName);
            maps.put("mail_mobile", phone);
            maps.put("mail_address", encodeAddress);
            // getEncrypt receives the map as it stands at this point, so every request field must
            // be put before this line.
            maps.put("signature", AppUtils.getEncrypt(maps));
            submitAddress(maps);
        }
    }

    private void submitAddress(Map<String, Object> maps) {
        NetworkManager.getApi().addAddress(maps).enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, and in that case
                // nothing is shown and the form stays open.
                ResponseInfo info = response.body();
                if (null != info) {
                    showContent(info.getRes_info());
                    switch (info.getResult()) {
                        case 0:
                            ToastUtils.makeText(context, "添加成功", R.mipmap.chenggong).show(1200);
                            // The delay matches the 1200 ms toast, so the success message is
                            // visible before the activity finishes.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finish();
                                }
                            }, 1200);
                            break;
                        case 10000:
                            logoutWithMessage(info.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context, info.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call, Throwable t) {
                // A transport failure only shows a toast, and the form keeps its input so the user
                // can tap OK again.
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            }
        });
    }
}
