/*
 * Wires a CouponListAdapter.SingleViewHolder's twelve view fields to the views with matching ids
 * under the row's root view, and nulls them again on unbind. The constructor fills every field in
 * one pass. Each lookup fails with an exception if its id is missing or the view has another type.
 * unbind can run only once, because the second call finds no target.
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

public class CouponListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind nulls it so that a second call can be detected.
   */
  private CouponListAdapter.SingleViewHolder target;

  @UiThread
  public CouponListAdapter$SingleViewHolder_ViewBinding(CouponListAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    target.mIvJuan = Utils.findRequiredViewAsType(source, R.id.iv_juan, "field 'mIvJuan'", ImageView.class);
    target.mTvCouponReduction = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reduction, "field 'mTvCouponReduction'", TextView.class);
    target.mTvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mTvDanwei'", TextView.class);
    target.mTvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'mTvCouponType'", TextView.class);
    target.mTvCouponFullMin = Utils.findRequiredViewAsType(source, R.id.tv_coupon_full_min, "field 'mTvCouponFullMin'", TextView.class);
    target.mLin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'mLin1'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mIvRightConner = Utils.findRequiredViewAsType(source, R.id.iv_right_conner, "field 'mIvRightConner'", ImageView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.SingleViewHolder target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the holder reachable for the field clearing below.
    this.target = null;

    // Every field the constructor set is reset here, so the holder keeps no view references after
    // unbind.
    target.mIvJuan = null;
    target.mTvCouponReduction = null;
    target.mTvDanwei = null;
    target.mTvCouponType = null;
    target.mTvCouponFullMin = null;
    target.mLin1 = null;
    target.mTvTime = null;
    target.mTvEndTime = null;
    target.mViewLine = null;
    target.mTvOk = null;
    target.mIvRightConner = null;
    target.mLinContent = null;
  }
}
