/*
 * Binds the message text, empty-state layout and list of an IntegralDetailFragment by view id, and
 * fails at bind time if a view is missing or has the wrong type. unbind clears those fields again.
 * No click listeners are set, so unbind only has to null the three fields.
 */
package com.ixrinia.yjb.ui.fragment.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrinia.yjb.R;

public class IntegralDetailFragment_ViewBinding implements Unbinder {
    private IntegralDetailFragment target;

    @UiThread
    public IntegralDetailFragment_ViewBinding(IntegralDetailFragment target, View source) {
        this.target = target;

        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mLinEmptyApply = Utils.findRequiredViewAsType(source, R.id.lin_empty_apply, "field 'mLinEmptyApply'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailFragment target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMsg = null;
        target.mLinEmptyApply = null;
        target.mRecyclerView = null;
    }
}
