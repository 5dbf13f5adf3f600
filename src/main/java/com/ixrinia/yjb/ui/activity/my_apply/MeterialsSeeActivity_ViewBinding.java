/*
 * Assigns MeterialsSeeActivity's four view fields from its inflated layout and forwards debounced
 * taps on the back row to the no-argument onClick(). unbind may run only once; it nulls the fields
 * and removes the listener.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeterialsSeeActivity_ViewBinding implements Unbinder {
    private MeterialsSeeActivity target;

    private View linBackView;

    @UiThread
    public MeterialsSeeActivity_ViewBinding(final MeterialsSeeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mTvMailType = Utils.findRequiredViewAsType(source, R.id.tv_mail_type, "field 'mTvMailType'", TextView.class);
        // The back row is looked up only to attach a listener, because the activity has no field
        // for it; the description names just the method.
        view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on, because the target's handler takes no
                // arguments.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeterialsSeeActivity target = this.target;
        // A second unbind finds target null and throws, so clearing happens exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mTvMailType = null;

        linBackView.setOnClickListener(null);
        linBackView = null;
    }
}
