/*
 * Connects WalletDetailActivity's annotated fields to views in the inflated layout. Only the back
 * row gets a click listener, and it calls the activity's no-argument onClick. Every other field is
 * a plain required lookup that throws if the id is absent. unbind nulls all fields and removes the
 * listener, and a second call throws.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {

    private WalletDetailActivity target;

    /**
     * Kept so unbind can detach the listener after linBack itself is nulled.
     */
    private View viewBack;

    @UiThread
    public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
        this.target = target;

        View back = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
        target.linBack = Utils.castView(back, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        viewBack = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // The handler takes no view because only one view is bound to it.
                target.onClick();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tvSerialNo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // This lookup is required too, so the detail layout must contain tv_real_money or
        // construction fails.
        target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDetailActivity target = this.target;
        // A null target means unbind already ran, so the call throws instead of repeating the
        // work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.linBack = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvSerialNo = null;
        target.tvCreateTime = null;
        target.tvType = null;
        target.tvStatus = null;
        target.tvBalance = null;
        target.tvRealMoney = null;

        // The listener captures target, so it is removed to stop the view from keeping the
        // activity reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
