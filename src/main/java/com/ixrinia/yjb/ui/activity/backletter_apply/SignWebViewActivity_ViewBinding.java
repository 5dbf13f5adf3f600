/*
 * Connects SignWebViewActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id in the given root, casts it to the field's type and stores it
 * on the activity. The three clickable views also get a debouncing listener that forwards to the
 * activity's onClick. unbind reverses this, nulling each field and detaching the listeners, and
 * may run only once.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class SignWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null here marks the binding as already released.
     */
    private SignWebViewActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View viewLinBack;

    private View viewBtnCancle;

    private View viewBtOk;

    @UiThread
    public SignWebViewActivity_ViewBinding(final SignWebViewActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws if the id is missing from source or the view has another
        // type, so a layout that drops one of these ids fails at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinearLayout'", LinearLayout.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageButton.class);
        target.mTvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'mTvBackText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        viewLinBack = view;
        // Extra clicks in quick succession are ignored; each accepted click calls onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onClick'");
        target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
        viewBtnCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
        target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
        viewBtOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLinContent2 = Utils.findRequiredViewAsType(source, R.id.lin_content2, "field 'mLinContent2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignWebViewActivity target = this.target;
        // A second unbind fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mProgressBar = null;
        target.mLinearLayout = null;
        target.mIvImg = null;
        target.mTvBackText = null;
        target.mLinBack = null;
        target.mTvRightText = null;
        target.mToolbar = null;
        target.mBtnCancle = null;
        target.mBtOk = null;
        target.mLinContent2 = null;

        // Removing the listeners stops the views holding the anonymous classes, which reference
        // the activity through the captured target.
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewBtnCancle.setOnClickListener(null);
        viewBtnCancle = null;
        viewBtOk.setOnClickListener(null);
        viewBtOk = null;
    }
}
