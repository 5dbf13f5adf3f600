/*
 * Assigns ApplyListActivity's five view fields from its inflated layout and forwards debounced
 * taps on the back row to onClick(View). unbind, which may run only once, nulls those fields and
 * detaches the listener.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ApplyListActivity_ViewBinding implements Unbinder {
    private ApplyListActivity target;

    private View linBackView;

    @UiThread
    public ApplyListActivity_ViewBinding(final ApplyListActivity target, View source) {
        this.target = target;

        View view;
        // The lookup is required: a layout without lin_back fails here, and the description
        // appears in that exception's message.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyListActivity target = this.target;
        // Nulling target first makes any later unbind throw, so the fields and the listener are
        // cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mIndicator = null;
        target.mViewPager = null;

        linBackView.setOnClickListener(null);
        linBackView = null;
    }
}
