/*
 * Runs the payment step for an order: the caller passes a request map, an amount and a tag in the
 * bundle, and this screen shows the amount, the coupon state and the wallet balance, which it
 * loads from the server. The three radio buttons set payType. bt_ok writes pay_type into the
 * shared requestParams map, signs it again and sends policy_payment. On success the flow branches
 * by pay type: wallet pays at once, Alipay runs PayTask on a worker thread and reports back
 * through payHandler, and WeChat sends a PayReq whose outcome reaches onEvent. Success closes
 * OrdPayActivity (and SignWebViewActivity when tag is "2") after 1.2 s, while failure or
 * cancellation calls cancel_pay with the order's id and coupon.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.ActivityManager;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.PolicyPayBean;
import com.ixrinia.yjb.model.SerializableMap;
import com.ixrinia.yjb.model.WxEvent;
import com.ixrinia.yjb.model.bean.PayResult;
import com.ixrinia.yjb.model.bean.ResponseInfo;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.backletter_apply.SignWebViewActivity;
import com.ixrinia.yjb.ui.activity.me.WalletPayActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnCheckedChangeListener so that the three payment radio buttons report to
 * onCheckedChanged, which keeps payType in step with the selection.
 */
public class OrderPay2Activity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_img)
    ImageButton mIvImg;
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
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.rbt_weixin)
    RadioButton mRbtWeixin;
    @BindView(R.id.rbt_zhifubao)
    RadioButton mRbtZhifubao;
    @BindView(R.id.rbt_wallet)
    RadioButton mRbtWallet;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_chongzhi)
    TextView mTvChongzhi;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.lin_content)
    LinearLayout mLinContent;
    /**
     * The order request map, unwrapped from the caller's SerializableMap. It is reused and changed
     * in place: each bt_ok press replaces pay_type and signature, and its "id" and "coupon_uid_id"
     * entries feed every cancel request. If the bundle has no "bean", it stays null and bt_ok does
     * nothing.
     */
    private TreeMap<String, Object> requestParams;
    /** 1: 余额 2: 微信 3: 支付宝 */
    private String payType;
    /**
     * Taken from the bundle. When it equals "2", the Alipay and WeChat success paths also close
     * SignWebViewActivity.
     */
    private String tag;
    /**
     * Filled in asynchronously by requestUserInfo. Until the answer arrives, bt_ok is ignored and
     * the recharge screen opens without a balance.
     */
    private UserinfoBean.DataBean userInfo;
    /**
     * Amount string from the bundle, shown as is in mTvPayMoney.
     */
    private String money;
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            SerializableMap serializableMap = (SerializableMap) bundle.get("bean");
            tag = bundle.getString("tag");
            money = bundle.getString("money");
            if (serializableMap != null) {
                requestParams = serializableMap.getMap();
            }
        }
        Log.e(className,"initParms: " + requestParams);
    }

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
        super.onContentShown();
        mTvTitle.setText("订单支付");
        // WeChat ("2") is the default. The radio listeners are attached only afterwards, so a
        // radio that is already checked in the layout does not fire onCheckedChanged and does not
        // overwrite this value.
        payType = "2";
        // A coupon counts as used only when the key coupon_uid_id maps to a non-null value; the
        // value itself is not inspected.
        if (requestParams != null && requestParams.get("coupon_uid_id") != null) {
            mTvCoupon.setTextColor(getResources().getColor(R.color.blue_def_color));
            mTvCoupon.setText("已使用优惠券");
        } else {
            mTvCoupon.setTextColor(getResources().getColor(R.color.black_2424));
            mTvCoupon.setText("未使用优惠券");
        }
        if (money != null) {
            mTvPayMoney.setText(money);
        }
        initRadioListeners();
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_order_pay2,null);
        // Binding comes before requestUserInfo so that mTvPrice exists by the time the
        // asynchronous reply sets the balance.
        unbinder = ButterKnife.bind(this,contentView);
        requestUserInfo();
        return contentView;
    }

    private void initRadioListeners() {
        mRbtWeixin.setOnCheckedChangeListener(this);
        mRbtZhifubao.setOnCheckedChangeListener(this);
        mRbtWallet.setOnCheckedChangeListener(this);
    }

    private void requestUserInfo() {
        // The signature is added last because getEncrypt is computed over the entries already in
        // the map, here the base entries plus sfix.
        TreeMap<String, Object> requestParams1 = AppUtils.getTreeMap(context);
        requestParams1.put("sfix", "json");
        requestParams1.put("signature", AppUtils.getEncrypt(requestParams1));
        NetworkManager2.init(context);
        NetworkManager2.getApi().get_userinfo(requestParams1).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onResponse(Call<UserinfoBean> call1, Response<UserinfoBean> response) {
                UserinfoBean userinfoBean = response.body();
                if (userinfoBean != null) {
                    // Result 0 shows the wallet balance, 10000 hands the server message to
                    // logoutWithMessage, and any other result shows it as an error toast. A null
                    // body, such as an HTTP error, is dropped silently.
                    switch (userinfoBean.getResult()) {
                        case 0:
                            if (userinfoBean.getData() != null) {
                                userInfo = userinfoBean.getData();
                                if (userInfo != null) {
                                    mTvPrice.setText(userInfo.getMoney());
                                }
                            }
                            break;
                        case 10000:
                            logoutWithMessage(userinfoBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context,userinfoBean.getRes_info(),R.mipmap.shibai).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<UserinfoBean> call1, Throwable t) {
                ToastUtils.makeText(context,"网络君走神了，请稍后再试",R.mipmap.shibai).show();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.rbt_weixin:
                if (isChecked) {
                    payType = "2";
                    if (mLinContent.getVisibility() == View.VISIBLE) {
                        mLinContent.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rbt_zhifubao:
                if (isChecked) {
                    payType = "3";
                    if (mLinContent.getVisibility() == View.VISIBLE) {
                        mLinContent.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rbt_wallet:
                if (isChecked) {
                    payType = "1";
                    if (mLinContent.getVisibility() == View.GONE) {
                        mLinContent.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
    @OnClick({R.id.bt_ok, R.id.lin_back, R.id.tv_code,R.id.tv_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // ClickUtil guards each view id separately against fast repeat taps, on top of the
                // binding's own debouncing.
                if (!ClickUtil.isFastDoubleClick(R.id.bt_ok)) {
                    // Ignored until the user info has loaded.
                    if (userInfo != null) {
                        Double priceDouble = money != null ? Double.valueOf(money) : null;
                        Double ownDouble = Double.parseDouble(userInfo.getMoney());
                        if (requestParams != null) {
                            requestParams.put("pay_type",payType);
                            // The old signature is removed first so the new one is computed only
                            // over the real parameters. For example, a press with WeChat followed
                            // by a press with Alipay overwrites pay_type with "3" and signs again
                            // from scratch.
                            if (requestParams.get("signature") != null) {
                                requestParams.remove("signature");
                            }
                            String sign = AppUtils.getEncrypt(requestParams);
                            requestParams.put("signature",sign);
                            requestPolicyPay(requestParams);
                        }
                    }

                }
                break;
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick(R.id.lin_back)) {
                    finish();
                }
                break;
            case R.id.tv_code:
                if (!ClickUtil.isFastDoubleClick(R.id.tv_code)) {
                }
                break;
            case R.id.tv_chongzhi:
                if (!ClickUtil.isFastDoubleClick(R.id.tv_chongzhi)) {
                    // Passes the current balance to the recharge screen when it is known;
                    // otherwise the bundle is sent empty.
                    Intent intent = new Intent(OrderPay2Activity.this,WalletPayActivity.class);
                    Bundle bundle = new Bundle();
                    if (userInfo != null) {
                        bundle.putString("money",userInfo.getMoney());
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The subscription is sticky, so a WxEvent posted while this instance was not yet registered
     * is still delivered when it registers. Only type 3 is handled; error codes other than 0, -1
     * and -2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(WxEvent event) {
        if (event.getType() == 3) { // 支付
            switch (event.getErrCode()) {
                case 0: //  支付成功
                    ToastUtils.makeText(context,"支付成功", R.mipmap.chenggong).show(1200);
                    // The 1200 ms delay matches the toast's display time before the screens close.
                    new  Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.getManager().finishActivity(OrdPayActivity.class);
                            if (tag != null) {
                                switch (tag) {
                                    case "2":
                                        ActivityManager.getManager().finishActivity(SignWebViewActivity.class);
                                        break;
                                }
                            }
                            finish();
                        }
                    },1200);
                    break;
                case -1: // 支付失败
                {
                    // A new signed map is built for cancel_pay: letter_id is taken from the
                    // order's "id" and the coupon is added only if present. The local name shadows
                    // the field, so this.requestParams refers to the order map.
                    TreeMap<String, Object> requestParams = AppUtils.getTreeMap(context);
                    requestParams.put("letter_id",this.requestParams.get("id"));
                    if (this.requestParams.get("coupon_uid_id") != null) {
                        requestParams.put("coupon_uid_id",this.requestParams.get("coupon_uid_id"));
                    }
                    requestParams.put("signature",AppUtils.getEncrypt(requestParams));
                    // Reason 1 makes cancelPay show "支付失败"; reason 2, used below, shows "取消支付".
                    cancelPay(requestParams,1);
                }
                break;
                case -2: // 取消支付
                {
                    TreeMap<String, Object> requestParams = AppUtils.getTreeMap(context);
                    requestParams.put("letter_id",this.requestParams.get("id"));
                    if (this.requestParams.get("coupon_uid_id") != null) {
                        requestParams.put("coupon_uid_id",this.requestParams.get("coupon_uid_id"));
                    }
                    requestParams.put("signature",AppUtils.getEncrypt(requestParams));
                    cancelPay(requestParams,2);
                }
                break;
            }
        }
    }

    /**
     * Routing uses the pay_type stored in the map that was sent, not the payType field, so
     * changing the radio while the request is in flight does not change which channel handles the
     * reply.
     */
    private void requestPolicyPay(final Map<String, Object> requestParams) {
        Call<PolicyPayBean> call = NetworkManager.getApi().policy_payment(requestParams);
        call.enqueue(new Callback<PolicyPayBean>() {
            @Override
            public void onResponse(Call<PolicyPayBean> call1, Response<PolicyPayBean> response) {
                PolicyPayBean policyPayBean = response.body();
                if (policyPayBean != null) {
                    switch (policyPayBean.getResult()) {
                        case 0:
                            switch (String.valueOf(requestParams.get("pay_type"))) {
                                case "3":
                                    if (policyPayBean.getData() != null) {
                                        payWithAlipay(policyPayBean.getData());
                                    }
                                    break;
                                case "2":
                                    if (policyPayBean.getData() != null) {
                                        payWithWechat(policyPayBean.getData());
                                    }
                                    break;
                                // With the wallet the server completes the payment in this call,
                                // so the screens close directly. Unlike the Alipay and WeChat
                                // success paths, tag is not checked here.
                                case "1":
                                    ToastUtils.makeText(context,policyPayBean.getRes_info(),R.mipmap.chenggong).show(1200);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ActivityManager.getManager().finishActivity(OrdPayActivity.class);
                                            finish();
                                        }
                                    },1200);
                                    break;
                            }
                            break;
                        case 10000:
                            logoutWithMessage(policyPayBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context,policyPayBean.getRes_info(),R.mipmap.shibai).show();
                            break;
                    }
                    // res_info is logged for every non-null reply, whatever its result code.
                    Log.e(className,"onResponse: " + policyPayBean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<PolicyPayBean> call1, Throwable t) {
                ToastUtils.makeText(context,"网络君走神了，请稍后再试",R.mipmap.shibai).show();
            }
        });
    }

    /**
     * cancelReason only picks the toast text. 1 gives "支付失败", and every other value, including 2,
     * gives "取消支付".
     */
    private void cancelPay(final Map<String, Object> requestParams, final int cancelReason) {
        Call<ResponseInfo> call = NetworkManager.getApi().cancel_pay(requestParams);
        call.enqueue(new Callback<ResponseInfo>() {
            @Override
            public void onResponse(Call<ResponseInfo> call1, Response<ResponseInfo> response) {
                ResponseInfo infoBean = response.body();
                if (infoBean != null) {
                    switch (infoBean.getResult()) {
                        case 0:
                            String res_info = "";
                            switch (cancelReason) {
                                case 1:
                                    res_info = "支付失败";
                                    break;
                                case 2:
                                    res_info = "取消支付";
                                    break;
                                default:
                                    res_info = "取消支付";
                            }
                            ToastUtils.makeText(context,res_info,R.mipmap.shibai).show(1200);
                            break;
                        case 10000:
                            logoutWithMessage(infoBean.getRes_info());
                            break;
                        default:
                            ToastUtils.makeText(context,infoBean.getRes_info(),R.mipmap.shibai).show();
                            break;
                    }
                    Log.e(className,"onResponse: " + infoBean.getRes_info());
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo> call1, Throwable t) {
                ToastUtils.makeText(context,"网络君走神了，请稍后再试",R.mipmap.shibai).show();
            }
        });
    }

    /** * 使用支付宝支付 */
    private void payWithAlipay( PolicyPayBean.DataBean alipay) {
        // orderString is read on the calling thread so that the worker thread needs only this
        // final value.
        final String orderString = alipay.getOrder_string();
        Runnable payRunnable = new Runnable() { // PayTask, 进行支付
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPay2Activity.this); // 构造PayTask 对象
                Map<String, String> result = alipay.payV2(orderString, true); // 调用支付接口，获取支付结果
                Log.i("sendAliPay", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                // The result map is handed to payHandler to return to the main thread, and
                // msg.what is set but never read there.
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /** * 使用微信支付 */
    public void payWithWechat(PolicyPayBean.DataBean data) {
        if (!App.getWxApi().isWXAppInstalled()) {
            ToastUtils.makeText(context,"您还未安装微信客户端",android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = String.valueOf(data.getTimestamp());
        req.sign = data.getSign();
        App.getWxApi().sendReq(req);
    }
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) { // 判断resultStatus 为9000则代表支付成功
                ToastUtils.makeText(context,"支付成功",R.mipmap.chenggong).show(1200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getManager().finishActivity(OrdPayActivity.class);
                        if (tag != null) {
                            switch (tag) {
                                case "2":
                                    ActivityManager.getManager().finishActivity(SignWebViewActivity.class);
                                    break;
                            }
                        }
                        finish();
                    }
                },1200);
            } else {// 判断resultStatus 为非9000则代表可能支付失败 支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(context, "支付结果确认中", android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    TreeMap<String, Object> requestParams = AppUtils.getTreeMap(context);
                    requestParams.put("letter_id",OrderPay2Activity.this.requestParams.get("id"));
                    if (OrderPay2Activity.this.requestParams.get("coupon_uid_id") != null) {
                        requestParams.put("coupon_uid_id",OrderPay2Activity.this.requestParams.get("coupon_uid_id"));
                    }
                    requestParams.put("signature",AppUtils.getEncrypt(requestParams));
                    cancelPay(requestParams,1);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and is undone in onDestroy, so events are received for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears every sticky event on the default bus, not only WxEvent, so a stale payment
        // result is not delivered to the next instance of this screen.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
