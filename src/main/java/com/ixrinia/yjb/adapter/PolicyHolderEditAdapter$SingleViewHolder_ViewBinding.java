/*
 * Looks up each widget of one row of the editable list by resource id and assigns it to the
 * matching field of PolicyHolderEditAdapter.SingleViewHolder. unbind resets every one of those
 * fields to null. This holder has two more fields than the detail one, mRe and mCertNo, and no
 * mTvProtect. The constructor has to finish before bindData reads the fields. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.ixrinia.yjb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class PolicyHolderEditAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are cleared.
   */
  private PolicyHolderEditAdapter.SingleViewHolder target;

  @UiThread
  public PolicyHolderEditAdapter$SingleViewHolder_ViewBinding(
      PolicyHolderEditAdapter.SingleViewHolder target, View source) {
    this.target = target;

    // Throws, with the quoted field name in its message, when source has no view with this id.
    target.mTvPolicyholderType = Utils.findRequiredViewAsType(source, R.id.tv_policyholder_type, "field 'mTvPolicyholderType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // mRe and mCertNo are bound here but bindData never uses them.
    target.mRe = Utils.findRequiredViewAsType(source, R.id.re, "field 'mRe'", LinearLayout.class);
    target.mCertNo = Utils.findRequiredViewAsType(source, R.id.cert_no, "field 'mCertNo'", TextView.class);
    target.mTvCertNo = Utils.findRequiredViewAsType(source, R.id.tv_cert_no, "field 'mTvCertNo'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mReContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'mReContent'", RelativeLayout.class);
    target.mCk = Utils.findRequiredViewAsType(source, R.id.ck, "field 'mCk'", CheckBox.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyHolderEditAdapter.SingleViewHolder target = this.target;
    // Stops a repeated unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind hits the guard above.
    this.target = null;

    target.mTvPolicyholderType = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mRe = null;
    target.mCertNo = null;
    target.mTvCertNo = null;
    target.mTvCompanyName = null;
    target.mTvCode = null;
    target.mReContent = null;
    target.mCk = null;
    target.mIvEdit = null;
    target.mIvDelete = null;
    target.mLinContent = null;
  }
}
