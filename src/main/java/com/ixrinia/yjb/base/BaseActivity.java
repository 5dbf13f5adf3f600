package com.ixrinia.yjb.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.manager.ActivityManager;
import com.ixrinia.yjb.ui.activity.login_regist.LoginActivity;
import com.ixrinia.yjb.ui.activity.login_regist.LoginBindPhoneActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;

/**
 * Base of the app's screens. onCreate runs initData with the launching intent's extras, then
 * sets createContentView's view as the content, then loadData. The first showContent call ends
 * in onContentShown.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected String className;
    protected String TAG;
    protected Unbinder unbinder;
    private boolean contentShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        className = getClass().getName();
        TAG = getClass().getSimpleName();
        ActivityManager.getManager().addActivity(this);
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
        if (isLightStatusBar())
            AppUtils.StatusBarLightMode(this);
        initData(getIntent().getExtras());
        setContentView(createContentView());
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getManager().removeActivity(this);
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * @param bundle the launching intent's extras, null when there are none
     */
    public abstract void initData(Bundle bundle);

    protected abstract void loadData(boolean isRefresh);

    protected abstract View createContentView();

    protected boolean isLightStatusBar() {
        return false;
    }

    /**
     * A colour resource id.
     */
    public int getStatusBarColor() {
        return isLightStatusBar() ? R.color.white : R.color.blue_def_color;
    }

    protected void onContentShown() {
    }

    public <T> void onEvent2(T t, int code) {
    }

    /**
     * Leaves the loading state, so onContentShown runs once, on the first call; the message is
     * only logged, the callers show it themselves.
     */
    public void showContent(String msg) {
        if (msg != null)
            Log.i(className, msg);
        if (contentShown)
            return;
        contentShown = true;
        onContentShown();
    }

    public void showError(Throwable t) {
        Log.e(className, "showError: " + t.getLocalizedMessage());
        ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
    }

    /**
     * The session is no longer valid: forgets the user and the token, then opens login.
     */
    public void logoutWithMessage(String msg) {
        App.setUserInfo(null);
        SPUtil.setString("encrypt_str", null);
        ToastUtils.makeText(context, msg + ",2s后跳转到登录页面", R.mipmap.shibai).show(2000);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(context, LoginActivity.class));
            }
        }, 1200);
    }

    /**
     * The account has no phone bound yet: opens phone binding after the message.
     */
    public void showBindPhoneTip(String msg) {
        ToastUtils.makeText(context, msg, R.mipmap.shibai).show(1200);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(context, LoginBindPhoneActivity.class));
            }
        }, 1200);
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Only a null value becomes "暂无"; an empty string is set as is.
     */
    protected void setTextOrDefault(TextView view, String value) {
        view.setText(value == null ? "暂无" : value);
    }

    protected void setFullScreen(boolean on) {
        if (on)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
