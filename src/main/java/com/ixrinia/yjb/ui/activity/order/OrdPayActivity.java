/*
 * Shows the order-submission form for one letter order, lets the user pick delivery, invoice and
 * coupon options, checks the inputs and passes a parameter map on to OrderPay2Activity. initData
 * reads letterInfo and tag, then fetches the user profile. onContentShown fills in the prices,
 * sets the default option codes, styles the delivery labels, loads the usable coupons and only
 * then attaches the radio listeners. The radio listener keeps the string codes mailType,
 * invoiceType and taitouType in step with the checked buttons and shows or hides the matching
 * input blocks. A coupon picked in CouponChooseActivity comes back through onActivityResult, which
 * recomputes the amount, points and savings shown; submitOrder then reads the codes and fields,
 * stops at the first missing value and builds the map it forwards.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.manager.NetworkManager2;
import com.ixrinia.yjb.model.SerializableMap;
import com.ixrinia.yjb.model.bean.CouponOrderBean;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the checked-change listener for all six radio buttons; initViews registers it on them.
 */
public class OrdPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rbt_delivery1)
    RadioButton mRbtDelivery1;
    @BindView(R.id.rbt_delivery2)
    RadioButton mRbtDelivery2;
    @BindView(R.id.tv_real_money)
    TextView mTvRealMoney;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_baohan_name)
    TextView mTvBaohanName;
    @BindView(R.id.tv_baohan_num)
    TextView mTvBaohanNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rbt_invoice1)
    RadioButton mRbtInvoice1;
    @BindView(R.id.rbt_invoice2)
    RadioButton mRbtInvoice2;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay_des)
    TextView mTvPayDes;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_back_text)
    TextView mTvBackText;
    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.et_mail_name)
    CostMaterialEditText mEtMailName;
    @BindView(R.id.et_mail_mobile)
    CostMaterialEditText mEtMailMobile;
    @BindView(R.id.et_mail_address)
    CostMaterialEditText mEtMailAddress;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.rbt_taitou_1)
    RadioButton mRbtTaitou1;
    @BindView(R.id.rbt_taitou_2)
    RadioButton mRbtTaitou2;
    @BindView(R.id.et_taitou)
    CostMaterialEditText mEtTaitou;
    @BindView(R.id.et_suihao)
    CostMaterialEditText mEtSuihao;
    @BindView(R.id.et_bank)
    CostMaterialEditText mEtBank;
    @BindView(R.id.et_bank_number)
    CostMaterialEditText mEtBankNumber;
    @BindView(R.id.et_bank_name)
    CostMaterialEditText mEtBankName;
    @BindView(R.id.et_bank_moblie)
    CostMaterialEditText mEtBankMoblie;
    @BindView(R.id.et_address)
    CostMaterialEditText mEtAddress;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.tv_letter_number)
    TextView mTvLetterNumber;
    @BindView(R.id.baohan_icon)
    ImageView mBaohanIcon;
    @BindView(R.id.lin_suihao)
    LinearLayout mLinSuihao;
    @BindView(R.id.lin_delivery2)
    LinearLayout mLinDelivery2;
    @BindView(R.id.lin_invoice2)
    LinearLayout mLinInvoice2;
    @BindView(R.id.lin_taitou_type)
    LinearLayout mLinTaitouType;
    @BindView(R.id.iv_img)
    ImageButton mIvImg;

    /**
     * The order being paid, read from the bundle in initData. When it is null, submitOrder returns
     * at once and the coupon row stays disabled.
     */
    private Letter_InfoBean letterInfo;
    /**
     * Id of the coupon chosen in CouponChooseActivity. It is null until a coupon comes back, and
     * it is sent as coupon_uid_id only when non-null.
     */
    private String couponUidId;
    /**
     * String codes sent with the order. payType is set to "2" in onContentShown and changed
     * nowhere else. mailType "1" means self delivery and "2" insurer delivery. invoiceType and
     * taitouType decide which invoice fields submitOrder requires.
     */
    private String payType,mailType,invoiceType,taitouType;
    /**
     * The last parsed coupon-list response, kept even when its result code is not 0. onClick
     * passes the money to the chooser only once this is set.
     */
    private CouponOrderBean couponOrder;
    private UserinfoBean.DataBean userInfo;
    /**
     * Taken from initData's bundle and passed on unchanged to OrderPay2Activity.
     */
    private String tag;

    /**
     * Styles one delivery radio label in two parts. The heading uses style3 when isLookCustom is
     * true and style1 otherwise, and the bracketed remainder uses style2. Key "1" targets
     * mRbtDelivery1 and key "2" targets mRbtDelivery2; any other key changes nothing.
     */
    private void styleDeliveryText(String key,boolean isLookCustom){
        switch(key){
            case "1":
                String t1 = "保险公司递送（结合当前法院情况）";
                int length = t1.length();
                SpannableString ss1 = new SpannableString(t1);
                if(isLookCustom){
                    // The end offset 6 is the character count of the heading 保险公司递送, so the span
                    // split falls exactly before the opening bracket.
                    ss1.setSpan(new TextAppearanceSpan(context, R.style.delivery_text_style3), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    ss1.setSpan(new TextAppearanceSpan(context, R.style.delivery_text_style1), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ss1.setSpan(new TextAppearanceSpan(context, R.style.delivery_text_style2), 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mRbtDelivery1.setText(ss1);
                break;
            case "2":
                String t2 = "本人递送（保险公司将邮寄材料至填写的地方）";
                int length2 = t2.length();
                SpannableString ss2 = new SpannableString(t2);
                if(isLookCustom){
                    // Here the heading 本人递送 has four characters, so the split is at 4.
                    ss2.setSpan(new TextAppearanceSpan(context, R.style.delivery_text_style3), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    ss2.setSpan(new TextAppearanceSpan(context, R.style.delivery_text_style1), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ss2.setSpan(new TextAppearanceSpan(context, R.style.delivery_text_style2), 4, length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mRbtDelivery2.setText(ss2);
                break;
        }
    }

    /**
     * Asks the server which coupons fit the given amount, sending it under order_num, and sets up
     * the coupon row to match the answer. The signature is computed from the map before it is
     * added, so every parameter must be put in before the getEncrypt call for the signature to
     * cover it.
     */
    private void loadCouponList(String money) {
        TreeMap<String, Object> treeMap = AppUtils.getTreeMap(context);
        treeMap.put("order_num", money);
        String encrypt = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", encrypt);
        NetworkManager.getApi().getCouponToOrderList(treeMap)
                .enqueue(new Callback<CouponOrderBean>() {
                    @Override
                    public void onFailure(Call<CouponOrderBean> call, Throwable t) {
                        ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                    }

                    @Override
                    public void onResponse(Call<CouponOrderBean> call, Response<CouponOrderBean> response) {
                        // Stored before the result code is checked, so onClick treats a rejected
                        // response the same as a successful one.
                        couponOrder = response.body();
                        if (couponOrder == null) return;
                        switch (couponOrder.getResult()) {
                            case 0:
                                CouponOrderBean.DataBean data = couponOrder.getData();
                                if (data != null) {
                                    List<CouponOrderBean.DataBean.ListBean> list = data.getList();
                                    // A missing or empty list disables the coupon row, so the
                                    // chooser cannot be opened from it, and resets the savings
                                    // text to zero.
                                    if (list == null || list.size() == 0) {
                                        //无可用
                                        mTvCoupon.setEnabled(false);
                                        mTvCoupon.setText("无可用");
                                        mTvCoupon.setTextColor(getResources().getColor(R.color.gray_666));
                                        if(mTvPayDes!=null)
                                            mTvPayDes.setText("已节省0元");
                                    } else {
                                        //有可用
                                        mTvCoupon.setEnabled(true);
                                        // A non-empty list enables the row and adds a right-hand
                                        // arrow. setCompoundDrawables draws nothing without
                                        // bounds, which is why the bounds are first set from the
                                        // drawable's minimum size.
                                        mTvCoupon.setText("选择");

                                        Drawable drawable = context.getResources().getDrawable(R.mipmap.right_blue);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        mTvCoupon.setCompoundDrawables(null, null, drawable, null);
                                        mTvCoupon.setCompoundDrawablePadding(8);
                                        mTvCoupon.setTextColor(getResources().getColor(R.color.blue_def_color));
                                    }
                                }
                                break;
                            // Result 0 is handled as success, and result 10000 ends the session
                            // through logoutWithMessage, the same as in requestUserInfo. Any other
                            // code shows the server's res_info text.
                            case 10000:
                                logoutWithMessage(couponOrder.getRes_info());
                                break;
                            default:
                                ToastUtils.makeText(context, couponOrder.getRes_info(), R.mipmap.shibai).show();
                                break;
                        }
                    }
                });
    }


    /**
     * Reads the order and tag from the given bundle; when the bundle is null both stay null, and
     * onContentShown then takes its no-order branch.
     */
    @Override
    public void initData(Bundle bstate) {
        if (bstate != null) {
            letterInfo = (Letter_InfoBean) bstate.getSerializable("bean");
            tag = bstate.getString("tag");
        }
        // Runs asynchronously through Retrofit's enqueue. The response only fills userInfo and
        // does not touch the form.
        requestUserInfo();
    }

    private void initViews() {
        mRbtDelivery1.setOnCheckedChangeListener(this);
        mRbtDelivery2.setOnCheckedChangeListener(this);
        mRbtInvoice1.setOnCheckedChangeListener(this);
        mRbtInvoice2.setOnCheckedChangeListener(this);
        mRbtTaitou1.setOnCheckedChangeListener(this);
        mRbtTaitou2.setOnCheckedChangeListener(this);
    }

    /**
     * Loads the current user's profile with sfix=json, signed in the same way as loadCouponList.
     * NetworkManager2 is initialised with the context before its API is used.
     */
    private void requestUserInfo(){
        TreeMap<String, Object> treeMap = AppUtils.getTreeMap(context);
        treeMap.put("sfix", "json");
        String encrypt = AppUtils.getEncrypt(treeMap);
        treeMap.put("signature", encrypt);
        NetworkManager2.init(context);
        NetworkManager2.getApi().get_userinfo(treeMap).enqueue(new Callback<UserinfoBean>() {
            @Override
            public void onFailure(Call<UserinfoBean> call, Throwable t) {
                ToastUtils.makeText(context,"网络君走神了，请稍后再试",R.mipmap.shibai).show();
            }
            @Override
            public void onResponse(Call<UserinfoBean> call, Response<UserinfoBean> response) {
                UserinfoBean userinfo = response.body();
                if (userinfo == null) return;
                switch (userinfo.getResult()) {
                    case 0:
                        UserinfoBean.DataBean data = userinfo.getData();
                        if (data != null) {
                            userInfo = data;
                        }
                        break;
                    case 10000:
                        logoutWithMessage(userinfo.getRes_info());
                        break;
                    default:
                        ToastUtils.makeText(context,userinfo.getRes_info(),R.mipmap.shibai).show();
                        break;
                }

            }
        });
    }

    /**
     * Shows the content straight away with no network load here; the order data come from
     * initData.
     */
    @Override
    protected void loadData(boolean showLoading) {
        showContent(null);
        return;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Sets the title, the default codes and the prices, and starts the coupon query when an order
     * is present.
     */
    @Override
    public void onContentShown() {
        super.onContentShown();
        mTvTitle.setText("订单提交");
        // The defaults are self delivery (mailType "1", matching the highlighted heading of the
        // second delivery label styled just below), invoice type 1 and title type 1.
        payType = "2";
        mailType = "1";
        invoiceType = "1";
        taitouType = "1";
        styleDeliveryText("1",false);
        styleDeliveryText("2",true);
        if (letterInfo != null) {
            String actual_money = letterInfo.getActual_money();
            setTextOrDefault(mTvLetterNumber,letterInfo.getLetter_number());//保函编号
            setTextOrDefault(mTvRealMoney,actual_money + "元");//商品价格，实付款
            setTextOrDefault(mTvPayMoney,actual_money);//应付款
            setTextOrDefault(mTvPrice,actual_money);//商品价格
            setTextOrDefault(mTvBaohanName,letterInfo.getGoods_name());//商品名称



            // Points are the integer part of the price divided by ten with integer division, so
            // "1234.50" gives "1234" and 123 points. The price text has to contain a "." for this
            // substring to work.
            String integral = actual_money.substring(0,actual_money.indexOf("."));
            int i = Integer.valueOf(integral) / 10;
            setTextOrDefault(mTvIntegral,i+"积分");//可获得积分

            //默认加载优惠券
            loadCouponList(letterInfo.getActual_money());
        }else {
            // Without an order there is nothing to discount, so the coupon row is disabled in the
            // same way as for an empty coupon list.
            mTvCoupon.setEnabled(false);
            mTvCoupon.setText("无可用");
            mTvCoupon.setTextColor(getResources().getColor(R.color.gray_666));
            mTvPayDes.setText("已节省0元");
        }
        // Listeners are attached last, after the defaults and label styles are set. Setting a
        // listener does not fire it for the current checked state, so the defaults above hold
        // until the user taps a button.
        initViews();
    }

    @Override
    protected View createContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_order_pay, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Dispatches on resultCode, not requestCode: the chooser is started with request code 1 and is
     * handled here when it returns result 100. A bean in the extras applies that coupon; extras
     * without a bean set the label to 未选择优惠券.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 100: //优惠券
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        CouponOrderBean.DataBean.ListBean bean = (CouponOrderBean.DataBean.ListBean) bundle.getSerializable("bean");
                        String couponUse = null;
                        if (bean != null) {
                            couponUidId = bean.getCoupon_uid_id();
                            String coupon_type = bean.getCoupon_type();
                            // Only types "1" and "2" change the amounts. Any other type leaves the
                            // prices as they were and couponUse null, so the coupon label is set
                            // to null.
                            switch (coupon_type) {
                                case "1":
                                    //抵扣券
                                    String coupon_reduction = bean.getCoupon_reduction();
                                    couponUse = coupon_reduction + "抵扣券";
                                    if (letterInfo != null) {
                                        String actualMoney = letterInfo.getActual_money();
                                        if (actualMoney != null && !actualMoney.equals("")) {
                                            // For a deduction coupon the reduction is subtracted
                                            // to the cent, e.g. 1000.00 − 50 = 950.00. The result
                                            // always contains a ".", so indexOf below finds it and,
                                            // as on the first display, the points are 950 / 10 = 95.
                                            BigDecimal f1 = new BigDecimal(actualMoney.trim());
                                            BigDecimal f2 = new BigDecimal(coupon_reduction.trim());
                                            BigDecimal result = f1.subtract(f2).setScale(2, RoundingMode.HALF_UP);
                                            mTvRealMoney.setText(result.toPlainString() + "元");
                                            String s = result.toPlainString();
                                            int i = s.indexOf(".");
                                            mTvPayMoney.setText(s);
                                            mTvIntegral.setText(Integer.valueOf(s.substring(0,i)) / 10+"积分");
                                            // The savings show the reduction as the server sent
                                            // it, for example "50" rather than "50.00".
                                            mTvPayDes.setText("已节省"+f2.toPlainString()+"元");
                                        }
                                    }
                                    break;
                                case "2":
                                    //折扣券
                                    String coupon_discount = bean.getCoupon_discount();
                                    // coupon_discount is read as a percentage. For "85.00", the
                                    // text before the last "." is "85", shown in tenths as the
                                    // label "8.5折扣券". The payable amount then becomes 85 / 100 ×
                                    // 1000.00 = 850.00.
                                    String substring = coupon_discount.substring(0, coupon_discount.lastIndexOf("."));
                                    // valueOf(n, 1) puts one decimal place on the integer, and
                                    // stripTrailingZeros drops a bare zero. So "90.00" gives 90,
                                    // then 9.0, then "9", and the label reads 9折扣券.
                                    String v1 = BigDecimal.valueOf(Integer.valueOf(substring), 1).stripTrailingZeros().toPlainString();
                                    couponUse = v1 + "折扣券";
                                    if (letterInfo != null) {
                                        String actualMoney = letterInfo.getActual_money();
                                        if (actualMoney != null && !actualMoney.equals("")) {
                                            BigDecimal f1 = new BigDecimal(actualMoney.trim());
                                            BigDecimal discount = new BigDecimal(coupon_discount.trim());
                                            // The product of the percentage and the price is
                                            // scaled down by movePointLeft(2). For example, 85.00
                                            // × 1000.00 = 85000.0000, which becomes 850.000000 and
                                            // is rounded to 850.00.
                                            BigDecimal result = discount.multiply(f1).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
                                            mTvRealMoney.setText(result.toPlainString() + "元");
                                            String s = result.toPlainString();
                                            int i = s.indexOf(".");
                                            mTvPayMoney.setText(s);
                                            mTvIntegral.setText(Integer.valueOf(s.substring(0,i)) / 10+"积分");
                                            // The savings are the price minus the discounted
                                            // amount, 1000.00 − 850.00 = 150.00 in the same
                                            // example.
                                            mTvPayDes.setText("已节省"+f1.subtract(result).toPlainString()+"元");
                                        }
                                    }
                                    break;

                            }
                            mTvCoupon.setText(couponUse);
                        } else {
                            mTvCoupon.setText("未选择优惠券");
                        }
                    }
                }
                break;
        }
    }

    /**
     * When one button of a pair is checked and the other unchecked, both calls set the same code,
     * so the result does not depend on which call arrives first. For example, checking
     * rbt_delivery2 sets mailType to "1" from its own call and again from rbt_delivery1's
     * unchecked call.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rbt_delivery1:
                if(isChecked){
                    // Insurer delivery needs no mailing address, so the mailing block is hidden.
                    // submitOrder also skips the mailing checks while mailType is "2".
                    mLinDelivery2.setVisibility(View.GONE);
                    mailType = "2"; //1：本人递送 2：保险公司递送
                    styleDeliveryText("1",true);
                }else {
                    mailType = "1"; //1：本人递送 2：保险公司递送
                    styleDeliveryText("1",false);
                }
                break;
            case R.id.rbt_delivery2:
                if(isChecked){
                    mLinDelivery2.setVisibility(View.VISIBLE);
                    mailType = "1"; //1：本人递送 2：保险公司递送
                    styleDeliveryText("2",true);
                }else {
                    mailType = "2"; //1：本人递送 2：保险公司递送
                    styleDeliveryText("2",false);
                }
                break;
            case R.id.rbt_taitou_1:
                if(isChecked){
                    mLinSuihao.setVisibility(View.GONE);
                    taitouType = "1";
                }else {
                    taitouType = "2";
                }
                break;
            case R.id.rbt_taitou_2:
                if(isChecked){
                    mLinSuihao.setVisibility(View.VISIBLE);
                    taitouType = "2";
                }else {
                    taitouType = "1";
                }
                break;
            case R.id.rbt_invoice1:
                if(isChecked){
                    // Going back to invoice type 1 shows the tax-number row again only if the
                    // second title type is still checked, because invoice type 2 had forced the
                    // row visible.
                    mLinSuihao.setVisibility(mRbtTaitou2.isChecked() ? View.VISIBLE : View.GONE);
                    mLinInvoice2.setVisibility(View.GONE);
                    mLinTaitouType.setVisibility(View.VISIBLE);
                    invoiceType = "1";
                }else {
                    invoiceType = "2";
                }
                break;
            case R.id.rbt_invoice2:
                if(isChecked){
                    // Invoice type 2 always shows the tax number and the bank block, and hides the
                    // title-type choice.
                    mLinSuihao.setVisibility(View.VISIBLE);
                    mLinInvoice2.setVisibility(View.VISIBLE);
                    mLinTaitouType.setVisibility(View.GONE);
                    invoiceType = "2";
                }else {
                    invoiceType = "1";
                }
                break;
            default:
                break;
        }
    }

    /**
     * The coupon row opens the chooser, adding the order amount under money only once a
     * coupon-list response has been stored. The back row closes the screen, and the confirm button
     * runs submitOrder. ClickUtil filters repeat taps, and the confirm button uses the overload
     * that takes its id and 3000L.
     */
    @OnClick({R.id.tv_coupon, R.id.lin_back,R.id.bt_ok})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_coupon:
                if (!ClickUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(OrdPayActivity.this, CouponChooseActivity.class);
                    if (couponOrder != null) {
                        bundle.putString("money",letterInfo.getActual_money());
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.lin_back:
                if (!ClickUtil.isFastDoubleClick()) {
                    finish();
                }
                break;
            case R.id.bt_ok:
                if (!ClickUtil.isFastDoubleClick(R.id.bt_ok,3000L)) {
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Validates the fields in a fixed order and returns at the first empty required field after
     * setting an error on it, so only one error shows at a time.
     */
    private void submitOrder() {
        if (letterInfo == null) return;
        String mailName = mEtMailName.getText().trim();
        String mailMobile = mEtMailMobile.getText().trim();
        String mailAddress = mEtMailAddress.getText().trim();
        String remark = mEtRemark.getText().toString().trim();

        String taitou = mEtTaitou.getText().trim();
        String suihao = mEtSuihao.getText().trim();
        String bank = mEtBank.getText().trim();
        String bankNumber = mEtBankNumber.getText().trim();
        String bankName = mEtBankName.getText().trim();
        String bankMobile = mEtBankMoblie.getText().trim();
        String address = mEtAddress.getText().trim();
        //邮寄信息
        if(mailType.equals("1")){
            // The mailing fields are checked only for self delivery, mailType "1".
            if(mailName.equals("")){
                mEtMailName.setError("请输入收件人");
                return;
            }
            if(mailMobile.equals("")){
                mEtMailMobile.setError("请输入联系方式");
                return;
            }
            if(mailAddress.equals("")){
                mEtMailAddress.setError("请输入收件地址");
                return;
            }
        }
        //开票信息
        if(taitou.equals("")){
            // The invoice title is required for every invoice type.
            mEtTaitou.setError("请输入开票抬头");
            return;
        }
        // For invoice type 1, a tax number is needed only with title type 2.
        if(invoiceType.equals("1")){
            if(taitouType.equals("2")){
                if(suihao.equals("")){
                    mEtSuihao.setError("请输入税号");
                    return;
                }
            }
        }else {
            //发票类型为2时必须有税号
            if(suihao.equals("")){
                mEtSuihao.setError("请输入税号");
                return;
            }
            if(bank.equals("")){
                mEtBank.setError("请输入开户行信息");
                return;
            }
            if(bankNumber.equals("")){
                mEtBankNumber.setError("请输入开户账号");
                return;
            }
            if(bankName.equals("")){
                mEtBankName.setError("请输入联系人");
                return;
            }
            if(bankMobile.equals("")){
                mEtBankMoblie.setError("请输入联系方式");
                return;
            }
            if(address.equals("")){
                mEtAddress.setError("请输入收件地址");
                return;
            }
        }

        // Free-text values are URL-encoded through AppUtils before they go into the map. The
        // mobile numbers and the tax number are put in as typed.
        String encodedMailName = AppUtils.URLEncoderString(mailName);
        String encodedMailAddress = AppUtils.URLEncoderString(mailAddress);

        // The map starts from AppUtils.getTreeMap, gets no signature here, and is handed on whole
        // to the next screen.
        TreeMap<String, Object> treeMap = AppUtils.getTreeMap(context);
        treeMap.put("id",letterInfo.getId()); //保函订单主键id

        //优惠券ID
        if(couponUidId!=null){
            treeMap.put("coupon_uid_id",couponUidId); //优惠券uid主键id
        }
        treeMap.put("pay_type",payType); //支付方式

        treeMap.put("mail_type",mailType); //1：本人递送 2：保险公司递送
        // The mailing fields and the optional remark are sent only with self delivery, matching
        // the checks above. An empty remark is left out of the map.
        if(mailType.equals("1")){
            treeMap.put("mail_linkman",encodedMailName); //收件人
            treeMap.put("mail_mobile",mailMobile); //收件人电话
            treeMap.put("mail_address",encodedMailAddress); //收件人地址
            boolean empty = remark.equals("");
            if(!empty){
                treeMap.put("mail_describe", AppUtils.URLEncoderString(remark)); //收件人备注
            }
        }

        treeMap.put("invoice_type",invoiceType); //发票类型
        // For invoice type 1, the title type is sent as added, and the tax number is sent only
        // with title type 2.
        if(invoiceType.equals("1")){
            treeMap.put("added",taitouType); //抬头类型，为2时需填税号
            if(taitouType.equals("2")){
                treeMap.put("tax_number",suihao);  //税号
            }
        }
        // Invoice type 2 sends the full tax, bank and address block that the checks above
        // required.
        if(invoiceType.equals("2")){
            treeMap.put("tax_number",suihao);  //税号
            treeMap.put("bank_branch", AppUtils.URLEncoderString(bank));  //开户行
            treeMap.put("bank_number", AppUtils.URLEncoderString(bankNumber));  //开户账号
            treeMap.put("contact_person", AppUtils.URLEncoderString(bankName));  //联系人
            treeMap.put("contact_mobile", bankMobile);  //联系电话
            treeMap.put("address", AppUtils.URLEncoderString(address));  //收件地址
        }
        treeMap.put("look_up", AppUtils.URLEncoderString(taitou)); //发票抬头 必填

        Intent intent = new Intent(OrdPayActivity.this, OrderPay2Activity.class);
        Bundle bundle = new Bundle();
        // The TreeMap is wrapped in SerializableMap so that it can travel in the Bundle.
        SerializableMap myMap=new SerializableMap();
        myMap.setMap(treeMap);
        bundle.putSerializable("bean", myMap);
        // money is the displayed amount to pay, so it already reflects any coupon applied in
        // onActivityResult.
        bundle.putString("money",mTvPayMoney.getText().toString().trim());
        bundle.putString("tag",tag);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
