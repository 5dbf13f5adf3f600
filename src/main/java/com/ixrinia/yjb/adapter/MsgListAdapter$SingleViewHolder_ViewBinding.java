/*
 * Looks up the icon, time, message and content views of a message row and stores them into
 * MsgListAdapter.SingleViewHolder's fields. unbind nulls those fields and the stored holder, and
 * it works only once per binding, because a second call finds target null and throws.
 */
package com.ixrinia.yjb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class MsgListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private MsgListAdapter.SingleViewHolder target;

  @UiThread
  public MsgListAdapter$SingleViewHolder_ViewBinding(MsgListAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or has another
    // type, so the row layout must keep these four ids and types.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListAdapter.SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind into the exception above.
    this.target = null;

    target.mIvIcon = null;
    target.mTvTime = null;
    target.mTvMsg = null;
    target.mLinContent = null;
  }
}
