/*
 * Binds the refund activity's view fields to views found by id in the given source view, and sends
 * clicks on the back area, rule hint and confirm button to the activity's single onClick. The
 * constructor fills every field and attaches the three listeners. unbind reverses this by nulling
 * the fields and detaching the listeners, and it may be called only once.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;

public class RefundMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    private RefundMoneyActivity target;

    /**
     * The three clickable views are held apart from the activity fields so unbind can still detach
     * their listeners after those fields are nulled.
     */
    private View viewLinBack;
    private View viewRefundHint;
    private View viewBtOk;

    @UiThread
    public RefundMoneyActivity_ViewBinding(final RefundMoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // source or the view has a different type.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageButton.class);
        // Views that need both a field and a click handler are looked up once as plain Views, then
        // cast and also remembered for unbinding.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        viewLinBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding; all three
        // listeners call the same onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refund_hint, "field 'mTvRefundHint' and method 'onClick'");
        target.mTvRefundHint = Utils.castView(view, R.id.tv_refund_hint, "field 'mTvRefundHint'", TextView.class);
        viewRefundHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
        target.mLinContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content1, "field 'mLinContent1'", LinearLayout.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", NoScrollRecyclerView.class);
        target.mCkName = Utils.findRequiredViewAsType(source, R.id.ck_name, "field 'mCkName'", CheckBox.class);
        target.mReContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'mReContent'", RelativeLayout.class);
        target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
        target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
        target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
        viewBtOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvCkIcon = Utils.findRequiredViewAsType(source, R.id.iv_ck_icon, "field 'mIvCkIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundMoneyActivity target = this.target;
        // Calling unbind a second time fails here instead of nulling fields on an activity that is
        // already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call hits the check above.
        this.target = null;

        target.mIvIcon = null;
        target.mLinBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTvCreateTime = null;
        target.mTvRefundTime = null;
        target.mTvRefundHint = null;
        target.mTvRefundMoney = null;
        target.mLinContent1 = null;
        target.mTv = null;
        target.mRecyclerView = null;
        target.mCkName = null;
        target.mReContent = null;
        target.mEtMsg = null;
        target.mLinContent = null;
        target.mBtOk = null;
        target.mIvCkIcon = null;

        // Detaching the listeners means the views no longer keep the activity reachable through
        // these anonymous classes.
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewRefundHint.setOnClickListener(null);
        viewRefundHint = null;
        viewBtOk.setOnClickListener(null);
        viewBtOk = null;
    }
}
