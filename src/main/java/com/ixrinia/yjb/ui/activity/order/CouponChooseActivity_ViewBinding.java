/*
 * Connects the coupon activity's annotated fields and click handler to the views in its inflated
 * layout. The constructor looks up each id in the source view, casts it and stores it in the
 * activity's field. It also attaches debouncing listeners to the back, explain and OK views, and
 * each one forwards to the activity's onClick. unbind reverses this by clearing the fields and
 * listeners and may run only once.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrinia.yjb.R;

public class CouponChooseActivity_ViewBinding implements Unbinder {
    private CouponChooseActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners; the OK button has no
     * activity field, so this is its only reference.
     */
    private View linBackView;
    private View tvExplainView;
    private View okButtonView;

    @UiThread
    public CouponChooseActivity_ViewBinding(CouponChooseActivity target, View source) {
        this.target = target;

        View temp;
        // A missing id fails at once with the description string, which names the field and method
        // that needed it.
        temp = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(temp, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        linBackView = temp;
        // Clicks are debounced here and again by ClickUtil inside the activity's onClick, so both
        // checks must pass.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        temp = Utils.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain' and method 'onClick'");
        target.mTvExplain = Utils.castView(temp, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        tvExplainView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                XRecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'",
                TextView.class);
        target.mLinEmptyApply = Utils.findRequiredViewAsType(source, R.id.lin_empty_apply,
                "field 'mLinEmptyApply'", LinearLayout.class);
        temp = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
        okButtonView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponChooseActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so a later call fails even if the rest of unbinding throws.
        this.target = null;

        target.mLinBack = null;
        target.mTvTitle = null;
        target.mTvExplain = null;
        target.mRecyclerView = null;
        target.mToolbar = null;
        target.mTvMsg = null;
        target.mLinEmptyApply = null;

        // Removing the listeners ends their references to target, so views that outlive the
        // activity do not keep it alive.
        linBackView.setOnClickListener(null);
        linBackView = null;
        tvExplainView.setOnClickListener(null);
        tvExplainView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
