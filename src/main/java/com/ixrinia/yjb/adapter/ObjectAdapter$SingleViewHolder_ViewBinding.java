/*
 * Looks up the name checkbox, the icon and the content layout of a selectable row and stores them
 * into ObjectAdapter.SingleViewHolder's fields. unbind nulls them and the stored holder, and it
 * works only once per binding.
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

public class ObjectAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private ObjectAdapter.SingleViewHolder target;

  @UiThread
  public ObjectAdapter$SingleViewHolder_ViewBinding(ObjectAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    // tv_name is fetched as a CheckBox to match the holder's field type, so the layout must
    // declare that id as a CheckBox or a subclass of it.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", CheckBox.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mReContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'mReContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjectAdapter.SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvIcon = null;
    target.mReContent = null;
  }
}
