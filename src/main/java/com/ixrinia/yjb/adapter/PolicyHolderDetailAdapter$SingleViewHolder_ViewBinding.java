/*
 * Looks up each widget of one row of the detail list by resource id and stores it in the matching
 * field of PolicyHolderDetailAdapter.SingleViewHolder. unbind then sets those same fields back to
 * null. The constructor must run before the holder reads any field. unbind can run only once,
 * because a second call finds target already null and throws IllegalStateException.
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

public class PolicyHolderDetailAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object filled; it stays set until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private PolicyHolderDetailAdapter.SingleViewHolder target;

  @UiThread
  public PolicyHolderDetailAdapter$SingleViewHolder_ViewBinding(
      PolicyHolderDetailAdapter.SingleViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; the quoted
    // string names the field in the exception raised when the id is absent.
    target.mTvPolicyholderType = Utils.findRequiredViewAsType(source, R.id.tv_policyholder_type, "field 'mTvPolicyholderType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvCertNo = Utils.findRequiredViewAsType(source, R.id.tv_cert_no, "field 'mTvCertNo'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mReContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'mReContent'", RelativeLayout.class);
    target.mCk = Utils.findRequiredViewAsType(source, R.id.ck, "field 'mCk'", CheckBox.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    target.mTvProtect = Utils.findRequiredViewAsType(source, R.id.tv_protect, "field 'mTvProtect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyHolderDetailAdapter.SingleViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even an interrupted unbind counts as done.
    this.target = null;

    target.mTvPolicyholderType = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvCertNo = null;
    target.mTvCompanyName = null;
    target.mTvCode = null;
    target.mReContent = null;
    target.mCk = null;
    target.mIvEdit = null;
    target.mIvDelete = null;
    target.mLinContent = null;
    target.mTvProtect = null;
  }
}
