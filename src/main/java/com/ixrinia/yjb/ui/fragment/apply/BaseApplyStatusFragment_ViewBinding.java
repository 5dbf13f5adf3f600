/*
 * Binds the views of a BaseApplyStatusFragment layout to its fields and sends clicks on the search
 * box and the message text to the fragment's onClick. The constructor looks up each view by id in
 * the source view and fails if one is missing or has the wrong type. It keeps the two clickable
 * views so their listeners can be removed later. unbind can run only once, because it clears the
 * target reference before anything else.
 */
package com.ixrinia.yjb.ui.fragment.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrinia.yjb.R;

public class BaseApplyStatusFragment_ViewBinding implements Unbinder {
    private BaseApplyStatusFragment target;

    /**
     * Kept only so unbind can detach the click listener set in the constructor.
     */
    private View etSearchView;

    private View tvMsgView;

    @UiThread
    public BaseApplyStatusFragment_ViewBinding(final BaseApplyStatusFragment target, View source) {
        this.target = target;

        View view;
        // Required lookup: it throws with this description if R.id.et_search is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onClick'");
        target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        etSearchView = view;
        // Butter Knife's debouncing listener swallows rapid repeat clicks, so a double tap does
        // not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg' and method 'onClick'");
        target.mTvMsg = Utils.castView(view, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        tvMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLinEmptyApply = Utils.findRequiredViewAsType(source, R.id.lin_empty_apply, "field 'mLinEmptyApply'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseApplyStatusFragment target = this.target;
        // Guards against a second unbind, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mLinContent = null;
        target.mTvMsg = null;
        target.mLinEmptyApply = null;
        target.mRecyclerView = null;

        // Removing the listeners stops the views from holding references back to the fragment
        // through the anonymous classes.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        tvMsgView.setOnClickListener(null);
        tvMsgView = null;
    }
}
