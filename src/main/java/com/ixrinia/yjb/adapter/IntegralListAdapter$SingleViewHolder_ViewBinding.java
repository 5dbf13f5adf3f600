/*
 * Wires an IntegralListAdapter.SingleViewHolder's four text views to the views with matching ids
 * under the row's root view, and nulls them on unbind. Each lookup fails with an exception if its
 * view is missing or has another type. A second unbind throws because target is already null.
 */
package com.ixrinia.yjb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class IntegralListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private IntegralListAdapter.SingleViewHolder target;

  @UiThread
  public IntegralListAdapter$SingleViewHolder_ViewBinding(IntegralListAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field, so a failure message points at it.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    target.mTvJifenShenyu = Utils.findRequiredViewAsType(source, R.id.tv_jifen_shenyu, "field 'mTvJifenShenyu'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListAdapter.SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvJifen = null;
    target.mTvJifenShenyu = null;
    target.mTvTime = null;
  }
}
