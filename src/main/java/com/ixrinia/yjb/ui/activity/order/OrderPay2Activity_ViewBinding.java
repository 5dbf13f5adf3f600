/*
 * Connects the views of the inflated layout to the view fields of OrderPay2Activity and sends
 * clicks on lin_back, tv_chongzhi, tv_code and bt_ok to the activity's single onClick method
 * through debouncing listeners. The constructor must run on the UI thread against the inflated
 * view hierarchy. unbind reverses every step and may be called only once.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class OrderPay2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; after that it serves as the marker that the bindings are already
     * cleared.
     */
    private OrderPay2Activity target;

    /**
     * The four clickable views are kept only so that unbind can detach their listeners.
     */
    private View linBackView;
    private View chongzhiView;
    private View codeView;
    private View okView;

    @UiThread
    public OrderPay2Activity_ViewBinding(final OrderPay2Activity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type. The description string names
        // the field that is reported when it does not.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageButton.class);
        target.mTvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'mTvBackText'", TextView.class);
        View view;
        // The view is looked up once and then cast, so one reference serves both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        linBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks across the bound views. Every
        // listener calls the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        target.mRbtWeixin = Utils.findRequiredViewAsType(source, R.id.rbt_weixin, "field 'mRbtWeixin'", RadioButton.class);
        target.mRbtZhifubao = Utils.findRequiredViewAsType(source, R.id.rbt_zhifubao, "field 'mRbtZhifubao'", RadioButton.class);
        target.mRbtWallet = Utils.findRequiredViewAsType(source, R.id.rbt_wallet, "field 'mRbtWallet'", RadioButton.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'mTvChongzhi' and method 'onClick'");
        target.mTvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'mTvChongzhi'", TextView.class);
        chongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
        target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
        target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPay2Activity target = this.target;
        // A second call to unbind fails here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are set to null so the activity no longer holds views from the released
        // layout.
        target.mIvImg = null;
        target.mTvBackText = null;
        target.mLinBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mToolbar = null;
        target.mTvPayMoney = null;
        target.mTvCoupon = null;
        target.mRbtWeixin = null;
        target.mRbtZhifubao = null;
        target.mRbtWallet = null;
        target.mTv1 = null;
        target.mTvChongzhi = null;
        target.mTvPrice = null;
        target.mTv2 = null;
        target.mEtCode = null;
        target.mTvCode = null;
        target.mBtOk = null;
        target.mLinContent = null;

        // Removing the listeners drops the anonymous instances that capture target, so the views
        // stop referring to the activity.
        linBackView.setOnClickListener(null);
        linBackView = null;
        chongzhiView.setOnClickListener(null);
        chongzhiView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
