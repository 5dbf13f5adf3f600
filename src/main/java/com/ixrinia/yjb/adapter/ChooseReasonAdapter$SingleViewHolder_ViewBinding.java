/*
 * Connects one reason row's views to a ChooseReasonAdapter.SingleViewHolder and later releases
 * them. The constructor finds each view by id inside the row view, checks its type and stores it
 * in the holder; unbind clears those fields and may run only once.
 */
package com.ixrinia.yjb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class ChooseReasonAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private ChooseReasonAdapter.SingleViewHolder target;

  @UiThread
  public ChooseReasonAdapter$SingleViewHolder_ViewBinding(ChooseReasonAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", CheckBox.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mReContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'mReContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseReasonAdapter.SingleViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvIcon = null;
    target.mReContent = null;
  }
}
