/*
 * Shows a bundled HTML page in a WebView and lets the user share an invitation link to WeChat.
 * Tapping the OK button opens a share dialog. Choosing chat or timeline first checks that the
 * WeChat client is installed. It then requests an invitation code from the server and, on success,
 * builds a web-page message carrying that code and sends it through the WeChat open SDK. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, receiving sticky
 * WxEvent results on the main thread and only logging them, while the WebView is paused, resumed
 * and destroyed along with the activity.
 */
package com.ixrinia.yjb.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.WxEvent;
import com.ixrinia.yjb.model.bean.InvitationCodeBean;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.BitmapUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.ixrinia.yjb.utils.WebViewLifecycleUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HuoDongInviteActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageButton mIvImg;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_back_text)
    TextView mTvBackText;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.bt_ok)
    Button mBtOk;

    /**
     * Keeps the progress bar on screen until a page finishes loading, then swaps it for the
     * WebView; onPageStarted does nothing and URL loads keep the default WebViewClient handling.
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

    /**
     * Fetches the invitation code asynchronously and shares it only when the server answers result
     * 0 with a non-empty information string; timeline is passed through unchanged so shareToWeChat
     * can pick the chat or timeline scene.
     */
    private void requestInvitationCode(final boolean timeline) {
        Map<String, Object> treeMap = AppUtils.getTreeMap(this);
        // The signature is computed from the map as it stands before this put, so any entry added
        // after this line is not part of its input.
        treeMap.put("signature", AppUtils.getEncrypt(treeMap));
        Call<InvitationCodeBean> call = NetworkManager.getApi().getInvitationCode(treeMap); //传入请求参数
        // enqueue returns at once; the outcome arrives later in exactly one of the two callbacks
        // below.
        call.enqueue(new retrofit2.Callback<InvitationCodeBean>() {
            @Override
            public void onFailure(Call<InvitationCodeBean> call, Throwable t) {
                // Any transport or conversion failure lands here; the user gets a generic retry
                // toast and nothing is shared.
                Log.e(className, "netInvitationCode---onFailure: " + t.getLocalizedMessage());
                ToastUtils.makeText(context, "网络请求失败，请稍后重试", R.mipmap.shibai).show();
            }

            @Override
            public void onResponse(Call<InvitationCodeBean> call, Response<InvitationCodeBean> response) {
                // A null body is ignored, so the user sees nothing in that case.
                InvitationCodeBean bean = response.body();
                // A response without a body is dropped here with no toast and no log.
                if (bean != null) {
                    // Result 0 leads to sharing, 10000 logs the user out with the server's
                    // message, and any other value shows that message as a toast; for example a
                    // result of 10000 never reaches shareToWeChat.
                    switch (bean.getResult()) {
                        case 0: //请求成功
                            if (bean.getData() != null) {
                                String code = bean.getData().getInformation();
                                // A missing or empty code skips sharing silently, with no message
                                // to the user.
                                if (code != null && !code.equals("")) {
                                    shareToWeChat(timeline, code);
                                }
                            }
                            break;
                        case 10000: //token失效
                            logoutWithMessage(bean.getRes_info());
                            break;
                        default: //请求失败
                            ToastUtils.makeText(context, bean.getRes_info(), R.mipmap.shibai).show();
                            break;
                    }
                    // Logged for every non-null body, whatever its result code.
                    Log.e(className, "netInvitationCode---onResponse: " + bean.getRes_info());
                }
            }
        });
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected View createContentView() {
        // Inflated with a null parent because the base class takes the returned view as the
        // screen's content.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_huodong_invite, null);
        // Binding has to happen before initViews, which reads mTvTitle and mWebView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(boolean isShowToast) {
        // Nothing is fetched for this screen; its content comes from the bundled asset page.
        showContent(null);
    }

    private void initViews() {
        mTvTitle.setText(context.getResources().getString(R.string.app_name));
        loadActivityPage();
    }

    /**
     * Loads the bundled asset page and installs the client.
     */
    private void loadActivityPage() {
        // The page is read from the app's assets through the android_asset scheme, so it shows
        // without network access.
        mWebView.loadUrl("file:///android_asset/activityDetail.html");
        mWebView.setWebViewClient(pageLoadClient);
    }

    private void showShareDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_share, (ViewGroup) findViewById(R.id.dialog));

        ImageView iv_close =  (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout lin_wx = (LinearLayout) view.findViewById(R.id.lin_wx);
        LinearLayout lin_wx_p = (LinearLayout) view.findViewById(R.id.lin_wx_p);
        // The dialog is built around the inflated view and shown before the listeners are
        // attached; each share row closes it whether or not a request was started.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        //删除AlertDialog默认的背景颜色
        Window win = alertDialog.getWindow();
        // getWindow can return null, so the slide animation and the transparent background are
        // applied only when a window exists.
        if (win != null) {
            win.setWindowAnimations(R.style.dialogWindowAnim);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置对话框背景为透明
        }

        alertDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        lin_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The install check uses the app-wide API from App; without the client only a
                // toast appears and no request is sent.
                if(!App.getWxApi().isWXAppInstalled()) {
                    ToastUtils.makeText(context, "您还未安装微信客户端", 0).show();
                } else {
                    // false selects a share to a chat rather than the timeline.
                    requestInvitationCode(false);
                }
                alertDialog.cancel();
            }
        });
        lin_wx_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!App.getWxApi().isWXAppInstalled()) {
                    ToastUtils.makeText(context, "您还未安装微信客户端", 0).show();
                } else {
                    // true selects the timeline scene.
                    requestInvitationCode(true);
                }
                alertDialog.cancel();
            }
        });
    }

    /**
     * Builds a web-page message whose link carries the code as the information query parameter,
     * adds the title, description and a thumbnail, and hands it to the WeChat API.
     */
    public void shareToWeChat(boolean toTimeline, String code) {
        // A fresh API instance is created and registered on each share, separate from the instance
        // App returns for the install check.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        WXWebpageObject webPage = new WXWebpageObject();
        // The code is appended as is, with no URL encoding, so it reaches the query exactly as the
        // server sent it.
        webPage.webpageUrl = "http://web.app.example/page/activity.html?information=" + code;
        WXMediaMessage mediaMessage = new WXMediaMessage(webPage);
        mediaMessage.title = getString(R.string.share_title);
        mediaMessage.description = getString(R.string.share_des);
        // The share icon is decoded and scaled to 160 by 160 pixels with filtering before it
        // becomes the link's thumbnail.
        Bitmap bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.getResources() , R.drawable.weix_share_icon),
                160,
                160,
                true
        );
        mediaMessage.thumbData = BitmapUtils.bmpToByteArray(bitmap, true);

        SendMessageToWX.Req webReq = new SendMessageToWX.Req();
        //transaction字段用于标识一个req，保证每个req的transaction都不一样即可。给个时间戳刚刚好。
        webReq.transaction = String.valueOf(System.currentTimeMillis());
        webReq.message = mediaMessage;
        // For example, toTimeline true posts to WXSceneTimeline, while false sends to a chat
        // through WXSceneSession.
        webReq.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(webReq);

    }

    /**
     * Both the back row and the OK button arrive here; ClickUtil drops a tap that follows too
     * closely on the previous one before any action runs.
     */
    @OnClick({R.id.lin_back, R.id.bt_ok})
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.bt_ok:
                showShareDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering as the activity is created means the latest sticky WxEvent, posted before or
        // during its life, is delivered to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);//销毁webview
        // Clears every sticky event on the default bus, not only WxEvent, so a stale result is not
        // handed to the next subscriber.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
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

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(WxEvent event) {
        // Only events whose type is 2 are handled; all others return immediately.
        if (event.getType() != 2) {
            return;
        }

        // Each recognised code is only logged, and no UI reacts to success, denial or cancel.
        switch (event.getErrCode()) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e(className, "ERR_AUTH_DENIED");
                break;

            case BaseResp.ErrCode.ERR_OK:
                Log.e(className, "ERR_OK");
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e(className, "ERR_USER_CANCEL");
                break;

            default:
                break;
        }
    }

}
