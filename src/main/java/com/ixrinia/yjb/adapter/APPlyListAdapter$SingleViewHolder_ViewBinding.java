/*
 * Looks up each view of one application-list row by resource id and stores it in the holder's
 * fields, then clears those fields on unbind. The constructor has to run before bind reads any
 * field. unbind works only once: it drops the held target, so a second call finds null and throws.
 */
package com.ixrinia.yjb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class APPlyListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to the holder being filled and reset to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private APPlyListAdapter.SingleViewHolder target;

  @UiThread
  public APPlyListAdapter$SingleViewHolder_ViewBinding(APPlyListAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view found is not of
    // the given class. The quoted field name only goes into that error message. A layout that no
    // longer matches therefore fails here, when the holder is created, not later in bind.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvLetterNumber = Utils.findRequiredViewAsType(source, R.id.tv_letter_number, "field 'mTvLetterNumber'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvPreservationAmount = Utils.findRequiredViewAsType(source, R.id.tv_preservation_amount, "field 'mTvPreservationAmount'", TextView.class);
    target.mTvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'mTvActualMoney'", TextView.class);
    target.mTvPolicyholder = Utils.findRequiredViewAsType(source, R.id.tv_policyholder, "field 'mTvPolicyholder'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTvTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'mTvTuikuan'", TextView.class);
    target.mLinBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'mLinBottom'", LinearLayout.class);
    target.mLinContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content1, "field 'mLinContent1'", LinearLayout.class);
    target.mReContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'mReContent'", RelativeLayout.class);
    // This field is declared as a plain View, so the lookup uses no class check.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'mTvFoot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APPlyListAdapter.SingleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field reads null, so any use of the holder's views after unbind fails. The
    // views are no longer reachable through the holder even if the holder object itself stays
    // referenced.
    target.mIvIcon = null;
    target.mTvLetterNumber = null;
    target.mTvCompanyName = null;
    target.mTvStatus = null;
    target.mTvPreservationAmount = null;
    target.mTvActualMoney = null;
    target.mTvPolicyholder = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTvTuikuan = null;
    target.mLinBottom = null;
    target.mLinContent1 = null;
    target.mReContent = null;
    target.mView = null;
    target.mTvFoot = null;
  }
}
