/*
 * Connects IntegralRecordFragment to its layout by finding the message text, the empty-state
 * container and the recycler view by id and assigning them to the fragment's fields. unbind nulls
 * those fields and the stored fragment, and throws IllegalStateException if called again.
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

public class IntegralRecordFragment_ViewBinding implements Unbinder {
    private IntegralRecordFragment target;

    @UiThread
    public IntegralRecordFragment_ViewBinding(IntegralRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the
        // quoted field in the error message.
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mLinEmptyApply = Utils.findRequiredViewAsType(source, R.id.lin_empty_apply, "field 'mLinEmptyApply'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralRecordFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first is what makes a repeated unbind fail the check above.
        this.target = null;

        target.mTvMsg = null;
        target.mLinEmptyApply = null;
        target.mRecyclerView = null;
    }
}
