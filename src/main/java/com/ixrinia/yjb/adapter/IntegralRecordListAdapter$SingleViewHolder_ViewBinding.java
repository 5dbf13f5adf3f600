/*
 * Looks up the five views of an integral-record row inside a given view and stores them into a
 * IntegralRecordListAdapter.SingleViewHolder, then clears them again in unbind. The constructor
 * fills the fields, and unbind works only once per binding, because a second call finds target
 * null and throws.
 */
package com.ixrinia.yjb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class IntegralRecordListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private IntegralRecordListAdapter.SingleViewHolder target;

  @UiThread
  public IntegralRecordListAdapter$SingleViewHolder_ViewBinding(
      IntegralRecordListAdapter.SingleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type, so the row layout must keep these five ids with these types.
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'mTvUseIntegral'", TextView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordListAdapter.SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above instead
    // of running twice.
    this.target = null;

    target.mTvGoodsName = null;
    target.mTvCreateTime = null;
    target.mTvGoodsNum = null;
    target.mTvUseIntegral = null;
    target.mLinContent = null;
  }
}
