/*
 * Wires an IntegralGoodsListAdapter.SingleViewHolder's five view fields to the views with matching
 * ids under the row's root view. Each lookup fails with an exception if its id is missing or the
 * view has another type. unbind clears all five fields and throws if it is called a second time,
 * because it nulls target first.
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

public class IntegralGoodsListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private IntegralGoodsListAdapter.SingleViewHolder target;

  @UiThread
  public IntegralGoodsListAdapter$SingleViewHolder_ViewBinding(
      IntegralGoodsListAdapter.SingleViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'mTvGoodsIntegral'", TextView.class);
    target.mTvConvert = Utils.findRequiredViewAsType(source, R.id.tv_convert, "field 'mTvConvert'", TextView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsListAdapter.SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset, so the holder keeps no view references.
    target.mIvIcon = null;
    target.mTvGoodsName = null;
    target.mTvGoodsIntegral = null;
    target.mTvConvert = null;
    target.mLinContent = null;
  }
}
