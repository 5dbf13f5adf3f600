/*
 * Hosts a WebView where the user signs the application form, then lets them confirm and go on to
 * payment, or cancel. createContentView inflates the layout, binds views and calls initViews,
 * which builds the WebView in code and has setupWebView configure and load it. initData restores
 * url and detailId from saved state and fetches the policy detail into letterInfo. The
 * WebViewClient watches navigation: when the page heads for the preview-sign route it stops that
 * load, retitles the screen and reveals lin_content2. The confirm handler then passes letterInfo,
 * if it has arrived, to OrdPayActivity.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.ActivityManager;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.MyApplyDetailBean;
import com.ixrinia.yjb.ui.activity.order.OrdPayActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.ixrinia.yjb.utils.WebViewLifecycleUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* 签署并支付投保单
* */
public class SignWebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.lin_content)
    LinearLayout mLinearLayout;
    @BindView(R.id.iv_img)
    ImageButton mIvImg;
    @BindView(R.id.tv_back_text)
    TextView mTvBackText;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.lin_content2)
    LinearLayout mLinContent2;


    /**
     * Not bound by ButterKnife; it is built in initViews and stays null until then, which
     * onKeyDown guards against.
     */
    WebView webView;
    private String url;
    private String detailId;//保函详情ID
    /**
     * Set only by a detail response with result 0 and non-null data; read by the bt_ok click to
     * build the payment intent.
     */
    private Letter_InfoBean letterInfo;


    private void initViews() {
        mTvTitle.setText("签署投保单");
        //创建webview控件
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than the activity, and added to lin_content so
        // it fills it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(mLayoutParams);
        mLinearLayout.addView(webView);//把创建好的控件添加到布局中

        // initViews only creates the view. Loading and settings are delegated to
        // setupWebView.
        setupWebView();
    }

    //加载url并配置WebView
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        // Loading starts only if url is already set; with a null url the WebView stays blank.
        if (url != null)
            webView.loadUrl(url);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //表示缓存策略，这里使用默认模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //表现在这里的意思是，DOM Storage 可以使用
        webSettings.setDomStorageEnabled(true);
        //表现在这里的意思是，DatabaseStorage 可以使用
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置出现缩放工具
        webSettings.setDisplayZoomControls(false);//不显示控件放大缩小
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        //允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // From KitKat on, images load with the page; on older versions automatic image loading is
        // turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        // url and detailId come only from the saved-instance bundle, under the keys "url" and
        // "id"; without a bundle neither is set and no detail request is made.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            detailId = savedInstanceState.getString("id");
            loadPolicyDetail(detailId);
        }
    }

    @Override
    protected void loadData(boolean refresh) {
        // Hands null to showContent; the page itself arrives through the WebView rather than this
        // refresh path.
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected View createContentView() {
        // Binding must come before initViews, since initViews writes mTvTitle and adds the WebView
        // to mLinearLayout, both set by the binding.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_sign_webview, null);
        unbinder = ButterKnife.bind(this, contentView);
        initViews();
        return contentView;
    }

    //获取保单的详情
    public void loadPolicyDetail(String policyid) {
        // id is put before signature so that the map passed to AppUtils.getEncrypt already holds
        // it; a field added after that call is not part of the signature input.
        Map treeMap = AppUtils.getTreeMap(this);
        treeMap.put("id", policyid);
        treeMap.put("signature", AppUtils.getEncrypt(treeMap));
        NetworkManager.getApi().policyHolderDetail(treeMap).enqueue(new Callback<MyApplyDetailBean>() {
            @Override
            public void onFailure(Call<MyApplyDetailBean> call, Throwable t) {
                // Failures are logged and shown as a toast. letterInfo stays null, and bt_ok still
                // opens payment without a "bean" extra.
                Log.e(className, "onFailure: " + t.getLocalizedMessage());
                ToastUtils.makeText(context, "获取保单详情失败", R.mipmap.shibai).show();
            }

            @Override
            public void onResponse(Call<MyApplyDetailBean> call, Response<MyApplyDetailBean> response) {
                // A null body, as Retrofit gives for a non-2xx response, is ignored with no
                // message. Result 0 stores the letter info, 10000 logs the user out with the
                // server's message, and any other code shows res_info as a failure toast.
                MyApplyDetailBean bean = response.body();
                if (bean != null) {
                    switch (bean.getResult()) {
                        case 0:
                            if (bean.getData() != null) {
                                letterInfo = bean.getData().getLetter_info();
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
        });
    }


    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String s) {
            // Each finished page hides the progress bar and makes the WebView visible.
            mProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, s);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("shouldOverrideUrl", "拦截url:" + url);
            boolean b;
            // Returning true cancels this navigation, so the preview page itself is not loaded;
            // the URL only switches the title and shows lin_content2. Any other URL gets the
            // default WebViewClient decision.
            if (url.contains("/fe/intf/v2/#/previewSign")) {
                mTvTitle.setText("预览投保单");
                mLinContent2.setVisibility(View.VISIBLE);
                b = true;
            } else {
                b = super.shouldOverrideUrlLoading(view, url);
            }

            return b;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is fed to the bar as is, which relies on the
            // bar's default max of 100.
            mProgressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String s) {
        }
    };


    @OnClick({R.id.lin_back, R.id.btn_cancle, R.id.bt_ok})
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped, on top of the debouncing in
        // the view binding.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.lin_back:
                    // Back and cancel act the same: both close SignPolicyActivity and this screen
                    // without going to payment.
                    ActivityManager.getManager().finishActivity(SignPolicyActivity.class);
                    finish();
                    break;
                case R.id.btn_cancle:
                    ActivityManager.getManager().finishActivity(SignPolicyActivity.class);
                    finish();
                    break;
                case R.id.bt_ok://提交支付保单
                    ActivityManager.getManager().finishActivity(SignPolicyActivity.class);
                    // tag "2" is always sent to OrdPayActivity; bean is attached only if the
                    // detail request has already succeeded.
                    Intent intent = new Intent(context, OrdPayActivity.class);
                    Bundle bundle = new Bundle();
                    if (letterInfo != null) {
                        bundle.putSerializable("bean", letterInfo);
                    }
                    bundle.putString("tag", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The WebView goes to WebViewLifecycleUtils before super.onDestroy; onPause and onResume
        // below do the same with their matching calls.
        WebViewLifecycleUtils.onDestroy(webView);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the WebView's history and only leaves the activity
        // when there is no earlier page.
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(webView);
        super.onPause();
    }

    @Override
    protected void onResume() {
        WebViewLifecycleUtils.onResume(webView);
        super.onResume();
    }

}
