/*
 * Connects views in an ApplyEditDetailActivity's content hierarchy to that activity's view fields,
 * and routes clicks on six of those views to its onClick(View). The constructor looks up each id
 * in source with a required lookup, so an id missing from the layout, or a view of the wrong
 * class, fails while binding rather than later. Every click listener is a
 * DebouncingOnClickListener that forwards to the same onClick, so rapid repeated taps are
 * filtered. unbind undoes all of this and may run only once, after the constructor; a second call
 * throws.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.NoScrollGridView;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;

public class ApplyEditDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private ApplyEditDetailActivity target;

    /**
     * The six views that received click listeners are kept here so unbind can detach those
     * listeners even after the activity's own fields have been nulled.
     */
    private View linBackView;
    private View ivAddView;
    private View linAddView;
    private View ivSpread1View;
    private View ivSpread2View;
    private View btOkView;

    @UiThread
    public ApplyEditDetailActivity_ViewBinding(final ApplyEditDetailActivity target, View source) {
        this.target = target;

        // Scratch variable for each view that needs both a field and a listener: it is found
        // untyped, cast into the field, remembered below, then given its listener.
        View view;
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageButton.class);
        // The description string only feeds the exception message raised when the id is absent or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        linBackView = view;
        // All six listeners call the same target.onClick(View), so that method must switch on
        // v.getId() to tell the back row, the add icon, the add row, both spread icons and the OK
        // button apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPolicyholderType = Utils.findRequiredViewAsType(source, R.id.policyholder_type, "field 'mPolicyholderType'", TextView.class);
        target.mTvSupInfo = Utils.findRequiredViewAsType(source, R.id.tv_sup_info, "field 'mTvSupInfo'", TextView.class);
        target.mTvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'mTvEditNum'", TextView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
        target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_add, "field 'mLinAdd' and method 'onClick'");
        target.mLinAdd = Utils.castView(view, R.id.lin_add, "field 'mLinAdd'", LinearLayout.class);
        linAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These lookups cast straight to the project's NoScrollRecyclerView and NoScrollGridView,
        // so a layout that declares a different class for these ids fails here.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", NoScrollRecyclerView.class);
        target.mGridview401 = Utils.findRequiredViewAsType(source, R.id.gridview_401, "field 'mGridview401'", NoScrollGridView.class);
        target.mGridview402 = Utils.findRequiredViewAsType(source, R.id.gridview_402, "field 'mGridview402'", NoScrollGridView.class);
        target.mGridview403 = Utils.findRequiredViewAsType(source, R.id.gridview_403, "field 'mGridview403'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_spread1, "field 'mIvSpread1' and method 'onClick'");
        target.mIvSpread1 = Utils.castView(view, R.id.iv_spread1, "field 'mIvSpread1'", ImageView.class);
        ivSpread1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGridview404 = Utils.findRequiredViewAsType(source, R.id.gridview_404, "field 'mGridview404'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_spread2, "field 'mIvSpread2' and method 'onClick'");
        target.mIvSpread2 = Utils.castView(view, R.id.iv_spread2, "field 'mIvSpread2'", ImageView.class);
        ivSpread2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGridviewOther = Utils.findRequiredViewAsType(source, R.id.gridview_other, "field 'mGridviewOther'", NoScrollGridView.class);
        target.mLinContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content_1, "field 'mLinContent1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
        target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'mNestScrollview'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and nulled before anything is cleared, so a second unbind hits the
        // null check and throws instead of clearing twice.
        ApplyEditDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, activity code that reads any of these view fields gets null.
        target.mIvIcon = null;
        target.mLinBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mPolicyholderType = null;
        target.mTvSupInfo = null;
        target.mTvEditNum = null;
        target.mInfo = null;
        target.mTvDes = null;
        target.mIvAdd = null;
        target.mLinAdd = null;
        target.mRecyclerview = null;
        target.mGridview401 = null;
        target.mGridview402 = null;
        target.mGridview403 = null;
        target.mIvSpread1 = null;
        target.mGridview404 = null;
        target.mIvSpread2 = null;
        target.mGridviewOther = null;
        target.mLinContent1 = null;
        target.mBtOk = null;
        target.mNestScrollview = null;

        // Removing each listener drops the anonymous listener, which captures target, so the views
        // no longer hold a path back to the activity.
        linBackView.setOnClickListener(null);
        linBackView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        linAddView.setOnClickListener(null);
        linAddView = null;
        ivSpread1View.setOnClickListener(null);
        ivSpread1View = null;
        ivSpread2View.setOnClickListener(null);
        ivSpread2View = null;
        btOkView.setOnClickListener(null);
        btOkView = null;
    }
}
