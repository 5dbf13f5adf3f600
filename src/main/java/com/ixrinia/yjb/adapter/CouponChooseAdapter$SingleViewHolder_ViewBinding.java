/*
 * Connects the twelve views of one coupon row to a CouponChooseAdapter.SingleViewHolder and
 * releases them again. The constructor finds each view by id inside the row view and stores it in
 * the matching holder field, and unbind sets every one of those fields back to null. Each lookup
 * is required, so a layout lacking an id, or holding a view of another type, fails when the holder
 * is built.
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

public class CouponChooseAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private CouponChooseAdapter.SingleViewHolder target;

  @UiThread
  public CouponChooseAdapter$SingleViewHolder_ViewBinding(
      CouponChooseAdapter.SingleViewHolder target, View source) {
    // Kept so unbind can reach the same holder.
    this.target = target;

    target.mIvJuan = Utils.findRequiredViewAsType(source, R.id.iv_juan, "field 'mIvJuan'", ImageView.class);
    target.mTvCouponReduction = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reduction, "field 'mTvCouponReduction'", TextView.class);
    target.mTvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mTvDanwei'", TextView.class);
    target.mTvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'mTvCouponType'", TextView.class);
    target.mTvCouponFullMin = Utils.findRequiredViewAsType(source, R.id.tv_coupon_full_min, "field 'mTvCouponFullMin'", TextView.class);
    target.mLin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'mLin1'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    // The dash line is kept as a plain View, so it is looked up without a type check.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mIvRightConner = Utils.findRequiredViewAsType(source, R.id.iv_right_conner, "field 'mIvRightConner'", ImageView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChooseAdapter.SingleViewHolder target = this.target;
    // The first unbind clears target, so any later call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
