/*
 * Last step of password recovery. initData reads the mobile and code that RetrievePasswordActivity
 * puts into its intent extras. submitNewPassword checks the two password entries, builds a signed
 * request and sends it through PasswordPresenter. onEvent2 handles the presenter's callback by
 * finishing both recovery screens and opening LoginActivity.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixrinia.yjb.presenter.PasswordPresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.ActivityManager;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.OpenFilesTypeUtils;
import com.ixrinia.yjb.utils.ToastUtils;

import java.util.Map;

public class RetrievePassword2Activity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_password)
    MaterialEditText mEtPassword;
    @BindView(R.id.et_password2)
    MaterialEditText mEtPassword2;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_kefu)
    TextView mTvKefu;

    private PasswordPresenter presenter;

    /**
     * mobile and code both stay null until initData fills them; submitNewPassword refuses to send
     * while either is null.
     */
    private String mobile;

    private String code;

    /**
     * Checks run in order and return at the first failure, so only one error shows at a time. For
     * example, "12345" gets a length error on the first field before the second is read. "123456"
     * and "123465" each pass their length check but fail the equality test with a toast.
     */
    private void submitNewPassword() {
        String password = mEtPassword.getText().toString().trim();
        String password2 = mEtPassword2.getText().toString().trim();
        if (password.equals("")) {
            mEtPassword.setError("请输入密码");
            return;
        }
        // Only a minimum of 6 characters, counted after trimming, is enforced in this method.
        if (password.length() < 6) {
            mEtPassword.setError("请输入6-12位");
            return;
        }
        if (password2.equals("")) {
            mEtPassword2.setError("请再次输入密码");
            return;
        }
        if (password2.length() < 6) {
            mEtPassword2.setError("请输入6-12位");
            return;
        }
        if (!password.equals(password2)) {
            ToastUtils.makeText(context, "密码输入不一致", R.mipmap.shibai)
                    .show();
            return;
        }
        if (mobile == null) {
            ToastUtils.makeText(context, "请先输入手机号", R.mipmap.shibai).show();
            return;
        }
        if (code == null) {
            ToastUtils.makeText(context, "请先输入验证码", R.mipmap.shibai).show();
            return;
        }
        // Starts from the common parameters AppUtils supplies for this context, then adds the
        // request fields.
        Map treeMap = AppUtils.getTreeMap(context);
        treeMap.put("code", code);
        treeMap.put("mobile", mobile);
        treeMap.put("password", password);
        // getEncrypt receives the map only after code, mobile and password are in it, so a field
        // put after this line would not be part of what it was given.
        treeMap.put("signature", AppUtils.getEncrypt(treeMap));
        presenter.changePassword(treeMap);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 接收上一个页面带过来的验证码和手机号
        mobile = savedInstanceState.getString("mobile");
        code = savedInstanceState.getString("code");
    }

    /**
     * Called back by PasswordPresenter; the payload and event number are ignored. The first
     * recovery screen is finished through ActivityManager and this one by finish(), so neither
     * stays beneath LoginActivity.
     */
    @Override
    public <T> void onEvent2(T t, int event) {
        super.onEvent2(t, event);
        Intent intent = new Intent(context, LoginActivity.class);
        ActivityManager.getManager().finishActivity(RetrievePasswordActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void loadData(boolean isRefresh) {
        showContent(null);
        presenter = new PasswordPresenter(this);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.activity_retrieve_password2, null);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Unlike the other two screens, this one has no ClickUtil check; only the binding's debouncing
     * applies.
     */
    @OnClick({R.id.lin_back, R.id.bt_next, R.id.tv_phone, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.bt_next:
                submitNewPassword();
                break;
            case R.id.tv_phone:
                // Dials whatever text the layout currently shows in tv_phone.
                OpenFilesTypeUtils.openPhone(context, mTvPhone.getText().toString().trim());
                break;
            case R.id.tv_kefu:
                OpenFilesTypeUtils.openPhone(context, "400-0000-000");
                break;
        }
    }
}
