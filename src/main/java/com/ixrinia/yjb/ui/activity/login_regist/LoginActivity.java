/*
 * Runs a login screen with two phone-based modes: an SMS code (loginType "1") or a password
 * (loginType "2"). It also offers WeChat and QQ authorization. createContentView binds the views
 * and pre-fills the saved phone number, and onContentShown then sets code mode and attaches the
 * input listeners. Taps reach onClick, which drops fast repeats, toggles the mode, requests a code
 * or builds a signed parameter map for the LoginPresenter made in loadData. Results come back
 * through onEvent2, keyed by an int type, while WeChat authorization arrives as a sticky EventBus
 * WxEvent handled in onEvent between the register in onCreate and the unregister in onDestroy.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.presenter.LoginPresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.help.PhoneInputWatcher;
import com.ixrinia.yjb.model.WxEvent;
import com.ixrinia.yjb.model.bean.WxLoginBean;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.costumview.CountdownView;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.StringUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_switch_type)
    TextView mTvSwitchType;
    @BindView(R.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R.id.et_yanzhengma)
    MaterialEditText mEtYanzhengma;
    @BindView(R.id.tv_yanzhengma)
    CountdownView mTvYanzhengma;
    @BindView(R.id.lin_code)
    LinearLayout mLinCode;
    @BindView(R.id.et_password)
    MaterialEditText mEtPassword;
    @BindView(R.id.iv_see)
    ImageView mIvSee;
    @BindView(R.id.lin_psd)
    LinearLayout mLinPsd;
    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.tv_re_psd)
    TextView mTvRePsd;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_wx)
    ImageView mIvWx;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;
    @BindView(R.id.iv_right_icon)
    ImageView mIvRightIcon;

    /**
     * Created in loadData and set to null in onDestroy; every click branch, the QQ listener and
     * onEvent call it, so they rely on loadData having already run.
     */
    private LoginPresenter  presenter;
    /**
     * Stays null until the first QQ tap; each tap on the QQ icon replaces it with a new instance,
     * which onComplete hands to the presenter with the response.
     */
    private Tencent tencent;
    /**
     * Starts false, matching a hidden password; only the iv_see tap flips it.
     */
    private boolean passwordVisible = false;

    /**
     * "1" means code login and "2" means password login; it is set in onContentShown, toggled in
     * onClick and sent as the "type" request parameter.
     */
    private String loginType;
    /**
     * Read from the saved-instance bundle under "data"; onEvent2 uses it after a successful login
     * to choose between finishing and opening MainActivity.
     */
    private String extraData;
    /**
     * Forwarded to MainActivity under "tag" only when non-null.
     */
    private String tag;

    //QQ登录事件回调
    private class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The raw SDK response goes to the presenter together with the instance that started
            // the login.
            presenter.handleTencentAuth(tencent, response);
        }

        @Override
        public void onError(UiError error) {
            // Errors and cancels only show a toast; no field or screen state changes.
            Toast.makeText(getApplicationContext(), "授权登录错误", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(getApplicationContext(), "取消授权登录", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void loadData(boolean reload) {
        showContent(null);
        // Every click handler, editor action and WeChat event uses this presenter.
        presenter = new LoginPresenter(this);
    }

    /**
     * Shows the phone number saved under "mobile"; any non-blank value enables the code button in
     * black, and otherwise the button is disabled and greyed and the right icon hidden.
     */
    private void initViews() {
        /*
        如果是登录过的用户，就直接显示其账号
         */
        String mobile = SPUtil.getString("mobile");
        // An 11-character value is regrouped 3-4-4, so "12345678901" becomes "123 4567 8901";
        // other lengths are shown unchanged.
        if (mobile != null && mobile.length() == 11) {
            mobile = mobile.substring(0, 3) + " " + mobile.substring(3, 7)
                    + " " + mobile.substring(7);
        }
        // Trimming means a value of only spaces counts as empty.
        if (mobile != null && !mobile.trim().equals("")) {
            mEtPhone.setText(mobile);
            mIvRightIcon.setVisibility(View.VISIBLE);
            mTvYanzhengma.setEnabled(true);
            mTvYanzhengma.setTextColor(getResources().getColor(R.color.black));
        } else {
            mIvRightIcon.setVisibility(View.GONE);
            mTvYanzhengma.setEnabled(false);
            mTvYanzhengma.setTextColor(getResources().getColor(R.color.gray_aaa));
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void onContentShown() {
        super.onContentShown();

        // Resets to code mode each time content is shown; the label is set to login_type_1 to
        // match.
        loginType = "1";
        mTvSwitchType.setText(getString(R.string.login_type_1));

        // Attaches the input listeners to the three fields.
        setupInputListeners();
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent; the views are bound before initViews because initViews writes
        // to the bound fields, and unbinder keeps the handle for later release.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_login, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Tencent SDK with a fresh listener, so QQ logins started
        // in loginWithQq report back here.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QqLoginListener());
        // When the request code is 10100 and the result code is 11101, the data is also passed to
        // handleResultData.
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, new QqLoginListener());
        }
    }

    /**
     * 点击事件监听
     * @param view
     */
    @OnClick({R.id.lin_back, R.id.tv_switch_type, R.id.tv_yanzhengma, R.id.iv_see,
            R.id.bt_login, R.id.tv_re_psd, R.id.tv_register, R.id.iv_wx, R.id.iv_qq})
    public void onClick(View view) {
        // Each branch first asks ClickUtil.isFastDoubleClick with that view's id and does nothing
        // when it returns true.
        switch (view.getId()) {
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick(R.id.lin_back)) {
                    // Back opens MainActivity explicitly before finishing, rather than only
                    // closing this screen.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
            case R.id.tv_switch_type://登录方式点击监听
                if (!ClickUtil.isFastDoubleClick(R.id.tv_switch_type)) {
                    // Only flips between "1" and "2"; code mode shows the code row and hides the
                    // password row, and password mode does the reverse.
                    if (loginType.equals("1")) {
                        loginType = "2";
                        mTvSwitchType.setText(R.string.login_type_2);
                        mLinCode.setVisibility(View.GONE);
                        mLinPsd.setVisibility(View.VISIBLE);
                    } else if (loginType.equals("2")) {
                        loginType = "1";
                        mTvSwitchType.setText(R.string.login_type_1);
                        mLinCode.setVisibility(View.VISIBLE);
                        mLinPsd.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_yanzhengma:
                if (!ClickUtil.isFastDoubleClick(R.id.tv_yanzhengma)) {
                    String mobile = mEtPhone.getText().toString().trim();
                    // The length is measured on the StringUtil.replaceBlank result, not on the
                    // displayed text that initViews may have split with spaces.
                    if (StringUtil.replaceBlank(mobile).length() != 11) {
                        // On a bad number the countdown view is stopped and the phone field
                        // flagged, and no request is sent.
                        mTvYanzhengma.stop();
                        mEtPhone.setError(getString(R.string.input_phone_err));
                    } else {
                        // Request type "2" is fixed here whatever the current login mode; the
                        // signature is computed over the map as built so far, so it must be added
                        // after all other entries.
                        Map<String, Object> map = AppUtils.getTreeMap(context);
                        map.put("mobile", StringUtil.getCorrectPhone(mobile));
                        map.put("type", "2");
                        map.put("signature", AppUtils.getEncrypt(map));
                        presenter.sendRegisterMsg(map);
                        AppUtils.hideKeyboard(mEtPhone);
                    }
                }
                break;

            case R.id.iv_see://显示或隐藏密码
                if (!ClickUtil.isFastDoubleClick(R.id.iv_see)) {
                    // The flag is flipped first and then applied; svg_33 is the icon for visible
                    // text and svg_32 for hidden.
                    passwordVisible = !passwordVisible;
                    if (passwordVisible) {
                        AppUtils.setTextShow(mEtPassword);
                        mIvSee.setImageDrawable(getResources().getDrawable(R.mipmap.svg_33));
                    } else {
                        AppUtils.setTextHide(mEtPassword);
                        mIvSee.setImageDrawable(getResources().getDrawable(R.mipmap.svg_32));
                    }
                }
                break;

            case R.id.bt_login:
                if (!ClickUtil.isFastDoubleClick(R.id.bt_login)) {
                    login();
                }
                break;

            case R.id.tv_re_psd:
                if (!ClickUtil.isFastDoubleClick(R.id.tv_re_psd)) {
                    gotoActivity(RetrievePasswordActivity.class);
                }
                break;

            case R.id.tv_register:
                if (!ClickUtil.isFastDoubleClick(R.id.tv_register)) {
                    gotoActivity(RegisterActivity.class);
                }
                break;

            case R.id.iv_wx:
                if (!ClickUtil.isFastDoubleClick(R.id.iv_wx)) {
                    // Starts WeChat authorization; its outcome arrives later as a WxEvent in
                    // onEvent.
                    presenter.wxLogin();
                }
                break;

            case R.id.iv_qq:
                if (!ClickUtil.isFastDoubleClick(R.id.iv_qq)) {
                    loginWithQq();
                }
                break;
        }

    }

    //点击登录
    private void login() {
        // Validation runs in order: empty phone, phone format, then the mode-specific field, and
        // only the first failing check is flagged.
        String mobile = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String code = mEtYanzhengma.getText().toString().trim();

        // The phone used for checks and for the request is the getCorrectPhone form of the trimmed
        // input, not the displayed text.
        String correctPhone = StringUtil.getCorrectPhone(mobile);
        if (correctPhone.equals("")) {
            mEtPhone.setError("请输入手机号");
        } else if (!StringUtil.isPhone(correctPhone)) {
            mEtPhone.setError("请输入正确的手机号码");
        } else {
            // The keyboard is hidden once the phone passes, even if the code or password check
            // below then fails.
            AppUtils.hideKeyboard(mEtPassword);
            Map<String, Object> map = AppUtils.getTreeMap(context);
            map.put("mobile", StringUtil.getCorrectPhone(mobile));
            map.put("type", loginType);
            switch (loginType) {
                case "1":
                    // Code mode needs exactly 4 characters, so "123" and "12345" are both
                    // rejected.
                    if (code.equals("")) {
                        mEtYanzhengma.setError("请输入验证码");
                    } else if (code.length() != 4) {
                        mEtYanzhengma.setError("请检查验证码是否正确");
                    } else {
                        map.put("code", code);
                        // The signature is put after "code" so that the code is covered by it.
                        map.put("signature", AppUtils.getEncrypt(map));
                        presenter.login(map);
                    }
                    break;
                case "2":
                    // Password mode needs at least 6 characters after trimming.
                    if (password.equals("")) {
                        mEtPassword.setError("请输入密码");
                    } else if (password.length() < 6) {
                        mEtPassword.setError("请检查密码是否正确");
                    } else {
                        // The signature is put after "pwd" so that the password is covered by it.
                        map.put("pwd", password);
                        map.put("signature", AppUtils.getEncrypt(map));
                        presenter.login(map);
                    }
                    break;
            }
        }
    }

    private void setupInputListeners() {
        // On an editor action the phone is flagged if empty, and the right icon is shown only when
        // the normalized number passes isPhone; returning false lets the default IME handling
        // continue.
        mEtPhone.setOnEditorActionListener((v, actionId, event) -> {
            String mobile = mEtPhone.getText().toString().trim();
            if (mobile.equals("")) {
                mEtPhone.setError(getString(R.string.input_accout));
            }
            if (StringUtil.isPhone(StringUtil.getCorrectPhone(mobile))) {
                mIvRightIcon.setVisibility(View.VISIBLE);
            }else {
                mIvRightIcon.setVisibility(View.GONE);
            }
            return false;
        });
        // PhoneInputWatcher gets the field, the right icon and the countdown view, so typing can
        // update both views.
        mEtPhone.addTextChangedListener(new PhoneInputWatcher(mEtPhone, mIvRightIcon, mTvYanzhengma));

        mEtPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (mEtPassword.getText().toString().trim().equals("")) {
                mEtPassword.setError(getString(R.string.input_pwd));
            }
            return false;
        });
        // After each edit the password field shows an error again whenever its text becomes blank.
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtPassword.getText().toString().trim().equals("")) {
                    mEtPassword.setError(getString(R.string.input_pwd));
                }
            }
        });


        mEtYanzhengma.setOnEditorActionListener((v, actionId, event) -> {
            if (mEtYanzhengma.getText().toString().trim().equals("")) {
                mEtYanzhengma.setError(getString(R.string.input_yzm));
            }
            return false;
        });
        // Same blank check for the code field on every edit.
        mEtYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtYanzhengma.getText().toString().trim().equals("")) {
                    mEtYanzhengma.setError(getString(R.string.input_yzm));
                }
            }
        });



        // A TextView keeps one editor-action listener, so this replaces the one set on the
        // password field above. Done or Enter submits through login().
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Uses the parameterless isFastDoubleClick; returns true (consumed) on a normal
                // action and false when the check reports a fast repeat.
                if (!ClickUtil.isFastDoubleClick()) {
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        login();
                    }
                    return true;
                }
                return false;
            }
        });



        // Replaces the code field's earlier editor-action listener in the same way and submits on
        // Done or Enter.
        mEtYanzhengma.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!ClickUtil.isFastDoubleClick()) {
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        login();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void loginWithQq() {
        // A new instance is made on every tap with scope "all"; the result comes back through
        // onActivityResult to QqLoginListener.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        tencent.login(this, "all", new QqLoginListener());
    }

    /**
     * Type 0 is a finished login, type 1 a sent SMS code and type 2 WeChat login data; one Bundle
     * is shared by the type-0 branches.
     */
    @Override
    public <T> void onEvent2(T t, int type) {
        super.onEvent2(t, type);
        Bundle bundle = new Bundle();
        switch (type) {
            case 0:
                // With no extraData the activity just finishes; "2" and "3" open MainActivity with
                // "type" and an optional "tag", and any other value leaves the screen open.
                if (extraData == null) {
                    finish();
                    break;
                }
                switch (extraData) {
                    case "2":
                        Intent intent2 = new Intent(context, MainActivity.class);
                        if (tag != null) {
                            bundle.putString("tag", tag);
                        }
                        bundle.putString("type", extraData);
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                        finish();
                        break;

                    case "3":
                        Intent intent3 = new Intent(context, MainActivity.class);
                        if (tag != null) {
                            bundle.putString("tag", tag);
                        }
                        bundle.putString("type", extraData);
                        intent3.putExtras(bundle);
                        startActivity(intent3);
                        finish();
                        break;

                }
                break;

            case 1:
                ToastUtils.makeText(context, getString(R.string.send_msg), R.mipmap.chenggong).show();
                break;

            case 2:
                // The payload is cast to WxLoginBean.DataBean, so a type-2 event must carry that
                // type.
                WxLoginBean.DataBean dataBean = (WxLoginBean.DataBean) t;
                SPUtil.setString("encrypt_str", dataBean.getEncrypt_str());
                // The mobile is stored even when empty, so the next initViews shows a blank phone
                // and a disabled code button.
                SPUtil.setString("mobile", dataBean.getMobile());
                // An empty or missing mobile routes to LoginBindPhoneActivity; otherwise the flow
                // goes straight to MainActivity.
                if (dataBean.getMobile() == null || dataBean.getMobile().equals("")) {//没有手机号，则跳去绑定页
                    startActivity(new Intent(context, LoginBindPhoneActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate. Because onEvent is sticky, a WxEvent posted before
        // registration is still delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
        // 取消注册事件
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a restored bundle is read; tag keeps its value when "tag" is absent, while
        // extraData is overwritten even with null.
        if (savedInstanceState != null) {
            String extraData1 = savedInstanceState.getString("tag");
            if (extraData1 != null) {
                tag = extraData1;
            }
            extraData = savedInstanceState.getString("data");
        }
    }

    /**
     * 微信登录事件监听
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WxEvent event) {
        // Only type-1 events are handled; error codes not listed below are ignored.
        if (event.getType() == 1) {
            switch (event.getErrCode()) {
                case 0:
                    // 用户同意
                    presenter.oauthLogin(event.getCode(), "1");
                    Log.e(className, "ERR_OK");
                    break;
                case -2:
                    Log.e(className, "ERR_USER_CANCEL");
                    // A cancelled authorization shows a toast and closes the screen; a denied one
                    // at -4 closes it without a toast.
                    ToastUtils.makeText(context, "取消登录", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -4:
                    Log.e(className, "ERR_AUTH_DENIED");
                    finish();
                    break;

                case -6:
                    // This code is only logged, and the screen stays open.
                    Log.e(className, "ERR_BAN");
                    break;


            }
        }
    }

}
