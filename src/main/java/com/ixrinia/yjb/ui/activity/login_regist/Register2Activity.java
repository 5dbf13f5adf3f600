/*
 * Collects a password and verification code for a locked phone number and registers through
 * RegisterPresenter; submit builds the signed request for either action. The presenter answers
 * through onEvent2. Action 1 starts the 60-second code countdown on a worker thread. Action 2
 * shows a toast and, 1200 ms later, closes RegisterActivity through ActivityManager and opens
 * LoginActivity with a "tag" extra. The worker thread and the UI share countDown and the volatile
 * countDownStopped flag and talk through CountDownHandler messages. onDestroy sets the flag and
 * clears pending messages.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.ActivityManager;
import com.ixrinia.yjb.presenter.RegisterPresenter;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 主要负责注册第二步
 */
public class Register2Activity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.et_password)
    MaterialEditText mEtPassword;
    @BindView(R.id.iv_see)
    ImageView mIvSee;
    @BindView(R.id.et_yanzhengma)
    MaterialEditText mEtYanzhengma;
    @BindView(R.id.tv_yanzhengma)
    TextView mTvYanzhengma;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.tv_remima)
    TextView mTvRemima;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    private RegisterPresenter presenter;

    /**
     * Tracks whether the password is shown; each iv_see tap flips it before choosing show or hide.
     */
    private boolean passwordVisible = false;
    /**
     * Only the saved-instance Bundle supplies this, under the key "mobile"; on a fresh start it
     * stays null.
     */
    private String  mobile;
    /**
     * Set as soon as the code label is tapped and the request goes out, not when the presenter
     * confirms it; submit(2) refuses to register until then. It is not saved in the Bundle.
     */
    private boolean codeSent;

    @Override
    public void initData(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            mobile = savedInstanceState.getString("mobile");
        }
    }

    @Override
    public <T> void onEvent2(T t, int action) {
        super.onEvent2(t, action);
        switch (action) {
            // Disabling the label stops a second tap from starting a second countdown thread; the
            // handler re-enables it when the count reaches 0.
            case 1:
                mTvYanzhengma.setEnabled(false);
                //启动计时器更改验证码
                countDownRunnable = new CountDownRunnable();
                new Thread(countDownRunnable).start();
                break;
            case 2:

                ToastUtils.makeText(context, "注册成功", R.mipmap.chenggong).show(1200);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(Register2Activity.this, LoginActivity.class);
                        // RegisterActivity is closed before LoginActivity starts, and this screen
                        // finishes last, so neither registration screen stays behind the login
                        // screen.
                        ActivityManager.getManager().finishActivity(RegisterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "register");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }, 1200);

                break;
        }
    }

    @Override
    protected void loadData(boolean isManual) {
        showContent(null);
        presenter = new RegisterPresenter(this);
    }

    @Override
    protected boolean isLightStatusBar() {

        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        // The phone field is disabled whether or not mobile was restored, so the number cannot be
        // edited here.
        if (mobile != null)
            mEtPhone.setText(mobile);
        mEtPhone.setEnabled(false);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_register2, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
        // The flag ends the countdown loop within one 999 ms sleep, since SystemClock.sleep keeps
        // sleeping through an interrupt; removeCallbacksAndMessages(null) drops label updates
        // already queued.
        countDownStopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.lin_back, R.id.bt_next, R.id.tv_remima, R.id.iv_see, R.id.tv_login, R.id.tv_yanzhengma})
    public void onViewClicked(View view) {
        // Every tap returns early when ClickUtil reports a fast double click, on top of the
        // binding's own debouncing.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_yanzhengma:
                codeSent = true;
                submit(1);
                break;
            case R.id.tv_remima:
                gotoActivity(RetrievePasswordActivity.class);
                break;
            case R.id.tv_login:
                gotoActivity(LoginActivity.class);
                break;
            case R.id.iv_see:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    AppUtils.setTextShow(mEtPassword);
                    mIvSee.setImageDrawable(getResources().getDrawable(R.mipmap.svg_33));
                } else {
                    AppUtils.setTextHide(mEtPassword);
                    mIvSee.setImageDrawable(getResources().getDrawable(R.mipmap.svg_32));
                }
                break;
            case R.id.bt_next:
                submit(2);
                break;
            case R.id.lin_back:
                finish();
                break;
        }
    }

    /******
     * 点击处理
     * action：1--发送验证码 type=1
     * action：2--点击完成
     * *******/
    private void submit(int action) {

        // All three fields are read and the base map is built for either action. mobile is taken
        // from the field as is, without a getCorrectPhone step.
        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String yanzhengma = mEtYanzhengma.getText().toString().trim();
        Map<String, Object> params = AppUtils.getTreeMap(context);
        params.put("mobile", phone);
        // The code request adds type "1" and signs without checking any field.
        if (action == 1) {
            params.put("type", "1");
            params.put("signature", AppUtils.getEncrypt(params));
            presenter.sendRegisterMessage(params);
        } else if (action == 2) {

            // Checks run in order and stop at the first failure: an empty password, a password
            // under 6 characters, no code requested yet (shown as a toast rather than a field
            // error), an empty code, then a code shorter than 4. Codes of 4 or more characters
            // pass, for example "12345".
            if (password.equals("")) {
                mEtPassword.setError("请设置密码");
            } else if (password.length() < 6) {
                mEtPassword.setError("请设置正确的长度(6-12位)");
            } else if (!codeSent) {
                ToastUtils.makeText(context, "请获取验证码", R.mipmap.shibai).show();
            } else if (yanzhengma.equals("")) {
                mEtYanzhengma.setError("请输入验证码");
            } else if (yanzhengma.length() < 4) {
                mEtYanzhengma.setError("请输入正确的验证码");
            } else {
                params.put("pwd", password);
                params.put("code", yanzhengma);
                // The signature is put after pwd and code, so getEncrypt sees every other entry.
                params.put("signature", AppUtils.getEncrypt(params));
                presenter.register(params);
            }
        }
    }

    /********
     * 验证码60秒计时器
     * <p>
     * Handler-Runnable模式
     *********/
    private CountDownHandler handler = new CountDownHandler(this);
    /**
     * 要转秒的计时器
     */
    private int countDown = 60;


    /**
     * Messages run on the looper of the UI thread that built the handler field, so the worker's
     * label updates happen there. The weak reference and the null checks drop messages once the
     * activity is gone or mTvYanzhengma is cleared.
     */
    private static class CountDownHandler extends Handler {

        private WeakReference<Context> contextRef;

        public CountDownHandler(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            Register2Activity activity = (Register2Activity) contextRef.get();
            if (activity == null || activity.mTvYanzhengma == null) return;
            switch (msg.what) {
                case -1:
                    activity.mTvYanzhengma.setText(activity.countDown + "S");
                    break;
                case 0:
                    activity.mTvYanzhengma.setText("重新获取");
                    activity.mTvYanzhengma.setEnabled(true);
                    break;
            }
        }
    }

    private CountDownRunnable countDownRunnable;

    /**
     * volatile so the worker thread sees the write that onDestroy makes on the UI thread.
     */
    private volatile boolean countDownStopped;

    /**
     * Counts up to 60 ticks of 999 ms while not stopped, sending -1 before each. It then always
     * sends 0 and resets countDown to 60. After a stop, the 0 message can still arrive and is
     * ignored if mTvYanzhengma has been cleared.
     */
    private class CountDownRunnable implements Runnable {

        @Override
        public void run() {
            if (handler != null) {
                while (countDown > 0 && !countDownStopped) {
                    handler.sendEmptyMessage(-1);
                    SystemClock.sleep(999);
                    countDown--;
                }
                handler.sendEmptyMessage(0);
            }
            countDown = 60;
        }
    }

}
