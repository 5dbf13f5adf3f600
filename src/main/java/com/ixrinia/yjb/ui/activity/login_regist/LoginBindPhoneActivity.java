/*
 * Lets the user attach a phone number to an account. Tapping the code label asks the presenter to
 * send a verification code, and tapping the bind button checks the phone and a 4-character code
 * before asking the presenter to bind them. The presenter reports back through onEvent2. Action 1
 * (code sent) starts a one-second countdown on a worker thread, and action 0 (bound) shows a toast
 * and opens MainActivity 1200 ms later. The worker thread and the UI share the countDown field and
 * talk only through CountDownHandler messages. loadData creates the presenter before the content
 * is shown, and the input listeners are attached in onContentShown, after createContentView has
 * filled the view fields.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ixrinia.yjb.help.PhoneInputWatcher;
import com.ixrinia.yjb.presenter.BindPhonePresenter;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.StringUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class LoginBindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    MaterialEditText mEtPhone;
    @BindView(R.id.et_yanzhengma)
    MaterialEditText mEtYanzhengma;
    @BindView(R.id.tv_yanzhengma)
    TextView mTvYanzhengma;
    @BindView(R.id.iv_right_icon)
    ImageView mIvRightIcon;
    @BindView(R.id.lin_code)
    LinearLayout mLinCode;
    @BindView(R.id.bt_login)
    Button mBtLogin;

    private BindPhonePresenter presenter;

    @Override
    public int getStatusBarColor() {
        return R.color.blue_3f;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Presenter results arrive here keyed by action; any other action value is passed to the
     * superclass and otherwise ignored.
     */
    @Override
    public <T> void onEvent2(T t, int action) {
        super.onEvent2(t, action);

        switch (action) {
            case 0:

                ToastUtils.makeText(this, "绑定成功", R.mipmap.chenggong).show(1200);

                // This local Handler is created on the UI thread and delays the switch so the 1200
                // ms toast stays visible first; it is separate from the countdown handler field.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                    // activities above it are closed; finish() ends this screen in either case.
                    Intent intent = new Intent(context, MainActivity.class);
                    //注意本行的FLAG设置
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }, 1200);

                break;
            case 1:
                // The bind button becomes usable once a code is out. The code label is disabled so
                // a second tap cannot start a second countdown thread while one runs; the handler
                // re-enables it at zero.
                mBtLogin.setEnabled(true);
                mBtLogin.setBackground(getResources().getDrawable(R.drawable.bt_oval_blue_selector));
                mTvYanzhengma.setEnabled(false);
                //启动计时器更改验证码
                countDownRunnable = new CountDownRunnable();
                countDownThread = new Thread(countDownRunnable);
                countDownThread.start();
                break;
        }
    }

    @Override
    protected void loadData(boolean isManual) {
        // The presenter must exist before content is shown, because the click handlers call it
        // without a null check.
        presenter = new BindPhonePresenter(this);
        showContent(null);
    }

    @Override
    public void onContentShown() {
        super.onContentShown();
        // The input listeners are attached once the content is showing.
        setupInputListeners();
    }

    @Override
    protected View createContentView() {
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick method from this
        // inflated view, returning the Unbinder kept in unbinder.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_login_bindphone, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_yanzhengma, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yanzhengma:
                // The code request sends the trimmed phone after StringUtil.getCorrectPhone and
                // does not check it for emptiness, unlike submitBind.
                String phone1 = mEtPhone.getText().toString().trim();
                Map<String, Object> params1 = AppUtils.getTreeMap(context);
                params1.put("mobile", StringUtil.getCorrectPhone(phone1));
                // The map reaches getEncrypt only after mobile is in it, and the signature is put
                // last.
                params1.put("signature", AppUtils.getEncrypt(params1));
                presenter.sendBindPhoneMsg(params1);
                break;
            case R.id.bt_login:
                submitBind();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing an inline error on that field:
     * empty phone, empty code, then a code whose length is not exactly 4. For example, "123" and
     * "12345" are both rejected, and only 4-character input reaches presenter.bindPhone.
     */
    private void submitBind() {
        String phone = mEtPhone.getText().toString().trim();
        String yanzhengma = mEtYanzhengma.getText().toString().trim();

        if (phone.equals("")) {
            mEtPhone.setError("请输入手机号");
        } else if (yanzhengma.equals("")) {
            mEtYanzhengma.setError("请输入验证码");
        } else if (yanzhengma.length() != 4) {
            mEtYanzhengma.setError("请检查验证码是否正确");
        } else {
            Map<String, Object> params = AppUtils.getTreeMap(context);
            params.put("mobile", StringUtil.getCorrectPhone(phone));
            params.put("verification", yanzhengma);
            // Put last so the map passed to getEncrypt already holds mobile and verification.
            params.put("signature", AppUtils.getEncrypt(params));
            presenter.bindPhone(params);
        }
    }

    /**
     * Each editor-action listener returns false, so the keyboard action is not consumed and its
     * default handling still runs.
     */
    private void setupInputListeners() {
        mEtPhone.setOnEditorActionListener((v, actionId, event) -> {
            String content = mEtPhone.getText().toString().trim();
            if (content.equals("")) {
                mEtPhone.setError(getString(R.string.hint_phone));
            }
            // The icon shows only when the number, after StringUtil.getCorrectPhone, passes
            // StringUtil.isPhone; an empty field gets both the error and a hidden icon.
            if (StringUtil.isPhone(StringUtil.getCorrectPhone(content))) {
                mIvRightIcon.setVisibility(View.VISIBLE);
            } else {
                mIvRightIcon.setVisibility(View.GONE);
            }
            return false;
        });
        mEtPhone.addTextChangedListener(new PhoneInputWatcher(mEtPhone, mIvRightIcon, mTvYanzhengma));

        mEtYanzhengma.setOnEditorActionListener((v, actionId, event) -> {
            String content = mEtYanzhengma.getText().toString().trim();
            if (content.equals("")) {
                mEtYanzhengma.setError("请输入验证码");
            }
            return false;
        });
        mEtYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = LoginBindPhoneActivity.this.mEtYanzhengma.getText().toString().trim();
                // Any edit that leaves fewer than 4 trimmed characters shows an error, clearing
                // the field included.
                if (content.length() < 4) {
                    LoginBindPhoneActivity.this.mEtYanzhengma.setError("请输入正确的验证码");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
        if (handler != null)
            handler.removeCallbacks(countDownRunnable);
        // Interrupting makes the sleep in CountDownRunnable throw, so run returns at once; on that
        // path countDown keeps its current value and no final 0 message is sent.
        if (countDownThread != null)
            countDownThread.interrupt();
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
     * Messages run on the looper of the thread that built the handler field, which is the UI
     * thread constructing the activity, so label updates sent from the worker thread land there.
     * The activity is held only weakly, and a message is dropped once the activity is gone or its
     * label field is null.
     */
    private static class CountDownHandler extends Handler {

        private WeakReference<Context> contextRef;

        public CountDownHandler(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            LoginBindPhoneActivity activity = (LoginBindPhoneActivity) contextRef.get();
            if (activity == null || activity.mTvYanzhengma == null) return;
            // What -1 shows the current countDown with an "S" suffix; 0 restores the label text
            // and makes it clickable again.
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
    private Thread countDownThread;

    /**
     * Starting from 60, it sends -1, sleeps 999 ms and decrements, 60 times (about 60 s). It then
     * sends 0 and resets countDown to 60 for the next request.
     */
    private class CountDownRunnable implements Runnable {

        @Override
        public void run() {
            if (handler != null) {
                while (countDown > 0) {
                    handler.sendEmptyMessage(-1);
                    try {
                        Thread.sleep(999);
                    } catch (InterruptedException e) {
                        return;
                    }
                    countDown--;
                }
                handler.sendEmptyMessage(0);
            }
            countDown = 60;
        }
    }
}
