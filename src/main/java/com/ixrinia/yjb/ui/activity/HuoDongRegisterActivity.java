/*
 * Shows a bundled HTML page in a WebView behind a progress bar and opens the registration screen
 * when the OK button is tapped. The page client hides the progress bar and reveals the WebView
 * once loading finishes, and the WebView is paused, resumed and destroyed together with the
 * activity.
 */
package com.ixrinia.yjb.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.ui.activity.login_regist.RegisterActivity;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.WebViewLifecycleUtils;

public class HuoDongRegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.bt_ok)
    Button mBtOk;

    /**
     * Works like the invite screen's client: the spinner stays until onPageFinished, and URL
     * loading keeps the default handling.
     */
    private WebViewClient pageLoadClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view,  url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_huodong_register, null);
        // Views must be bound before initViews reads mTvTitle and mWebView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(boolean isShowToast) {
        showContent(null);
    }

    private void initViews() {
        mTvTitle.setText(context.getResources().getString(R.string.app_name));
        loadActivityPage();
    }

    /**
     * Loads the bundled asset page and installs the client.
     */
    @SuppressLint("JavascriptInterface")
    private void loadActivityPage() {
        // Read from the app's assets, so the page appears without network access.
        mWebView.loadUrl("file:///android_asset/activity.html");
        mWebView.setWebViewClient(pageLoadClient);
    }

    @OnClick({R.id.lin_back, R.id.bt_ok})
    public void onClick(View v) {
        // A tap that follows too closely on the previous one is dropped; otherwise the back row
        // finishes this activity and OK opens RegisterActivity.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.bt_ok:
                gotoActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);//销毁webview
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);//暂停webview
        super.onPause();
    }

    @Override
    protected void onResume() {
        WebViewLifecycleUtils.onResume(mWebView);//重启webview
        super.onResume();
    }

}
