/*
 * First password-recovery screen. sendOrVerifyCode checks the phone number and sends a signed
 * request through PasswordPresenter, either to check the number or to check an entered code.
 * onEvent2 treats event 1 as a sent code and event 2 as a verified one; event 2 opens
 * RetrievePassword2Activity with the mobile and code. Event 1 starts a CountDownTask on a worker
 * thread that posts once-a-second messages to CountDownHandler. The handler relabels the code
 * button on the main thread and re-enables it at the end. countdown is the state shared between
 * that thread and the handler.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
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
import com.ixrinia.yjb.presenter.PasswordPresenter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.help.PhoneInputWatcher;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.OpenFilesTypeUtils;
import com.ixrinia.yjb.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

/**
 * 忘记密码
 */
public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_back_text)
    TextView mTvBackText;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_kefu)
    TextView mTvKefu;
    @BindView(R.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R.id.tv_yanzhengma)
    TextView mTvYanzhengma;
    @BindView(R.id.et_yanzhengma)
    MaterialEditText mEtYanzhengma;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.tv_remima)
    TextView mTvRemima;
    @BindView(R.id.iv_right_icon)
    ImageView mIvRightIcon;

    private PasswordPresenter presenter;

    /**
     * Seconds left. It is volatile because the worker thread decrements it while the handler reads
     * it on the main thread. CountDownTask resets it to 60 when it ends, and onDestroy sets it to
     * 0 to end a running loop.
     */
    private volatile int countdown = 60;
    private CountDownTask countDownTask;
    /**
     * Uses the no-argument Handler constructor, so it is tied to the looper of the thread that
     * creates the activity.
     */
    private CountDownHandler countDownHandler = new CountDownHandler(this);

    /**
     * sendOrVerify picks the request. 1 sends only the mobile to checkRegister. 2 also needs a
     * code of at least 4 characters and goes to checkCode. Any other value checks the phone and
     * then does nothing.
     */
    private void sendOrVerifyCode(int sendOrVerify) {
        // The value checked and sent is the result of StringUtil.getCorrectPhone, not the raw
        // text.
        String mobile = StringUtil.getCorrectPhone(mEtPhone.getText().toString().trim());
        String code = mEtYanzhengma.getText().toString().trim();

        if (mobile.equals("")) {
            mEtPhone.setError("请输入手机号");
            return;
        }
        if (!StringUtil.isPhone(mobile)) {
            mEtPhone.setError("请检查手机号是否正确");
            return;
        }
        Map params = AppUtils.getTreeMap(context);
        params.put("mobile", mobile);

        if (sendOrVerify == 1) {
            // The signature is computed separately in each branch, after all of that branch's
            // fields are in the map, because mode 2 adds code first.
            params.put("signature", AppUtils.getEncrypt(params));
            presenter.checkRegister(params);
        } else if (sendOrVerify == 2) {
            if (code.equals("")) {
                mEtYanzhengma.setError("请输入验证码");
                return;
            }
            // Only a lower bound: "123" is rejected, while "1234" or anything longer passes.
            if (code.length() < 4) {
                mEtYanzhengma.setError("请输入正确的验证码");
                return;
            }
            params.put("code", code);
            params.put("signature", AppUtils.getEncrypt(params));
            presenter.checkCode(params);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public <T> void onEvent2(T t, int event) {
        super.onEvent2(t, event);
        switch (event) {
            case 1:
                // 发送验证码
                mTvYanzhengma.setEnabled(false);
                countDownTask = new CountDownTask();
                // Runs on a plain thread; the UI is touched only through countDownHandler
                // messages.
                new Thread(countDownTask).start();
                break;
            case 2:
                // 验证验证码
                TreeMap<String, Object> params = (TreeMap<String, Object>) t;
                Intent intent = new Intent(context, RetrievePassword2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mobile", String.valueOf(params.get("mobile")));
                bundle.putString("code", String.valueOf(params.get("code")));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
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
        // Unlike RegisterActivity, this screen also hands its code button mTvYanzhengma to
        // PhoneInputWatcher.
        mEtPhone.addTextChangedListener(new PhoneInputWatcher(mEtPhone, mIvRightIcon, mTvYanzhengma));
    }

    @Override
    protected View createContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_retrieve_password, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
        // Zeroing countdown makes a running CountDownTask leave its loop after its current sleep;
        // the task then sends its final message and sets countdown back to 60.
        countdown = 0;
        countDownHandler.removeCallbacks(countDownTask);
    }

    @OnClick({R.id.lin_back, R.id.tv_phone, R.id.tv_kefu, R.id.tv_yanzhengma, R.id.bt_next})
    public void onClick(View view) {
        // Drops a click that ClickUtil judges too soon after the previous one.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_phone:
                OpenFilesTypeUtils.openPhone(context, mTvPhone.getText().toString().trim());
                break;
            case R.id.tv_kefu:
                OpenFilesTypeUtils.openPhone(context, "400-0000-000");
                break;
            case R.id.tv_yanzhengma:
                sendOrVerifyCode(1);
                break;
            case R.id.bt_next:
                sendOrVerifyCode(2);
                break;
        }
    }

    /**
     * Each pass sends -1 to show the current value, sleeps 999 ms, then decrements. Starting from
     * 60, the label runs from 60S down to 1S over about a minute. Message 0 then restores the
     * button, and countdown is set back to 60 for the next run.
     */
    private class CountDownTask implements Runnable {
        @Override
        public void run() {
            if (countDownHandler != null) {
                while (countdown > 0) {
                    countDownHandler.sendEmptyMessage(-1);
                    SystemClock.sleep(999);
                    countdown -= 1;
                }
                countDownHandler.sendEmptyMessage(0);
            }
            countdown = 60;
        }
    }

    /**
     * Static, and holding only a weak reference, so queued messages do not keep a destroyed
     * activity reachable. Messages that arrive after the activity is collected or its views are
     * cleared are dropped.
     */
    private static class CountDownHandler extends Handler {

        private WeakReference<Context> contextRef;

        public CountDownHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // The cast relies on this handler being constructed only with a
            // RetrievePasswordActivity.
            RetrievePasswordActivity context = (RetrievePasswordActivity) contextRef.get();
            if (context != null && context.mTvYanzhengma != null) {
                switch (msg.what) {
                    case -1:
                        // Shows the seconds left as, for example, "45S".
                        context.mTvYanzhengma.setText(context.countdown + "S");
                        break;
                    case 0:
                        context.mTvYanzhengma.setText("重新获取");
                        context.mTvYanzhengma.setEnabled(true);
                        break;
                }
            }
        }
    }
}
