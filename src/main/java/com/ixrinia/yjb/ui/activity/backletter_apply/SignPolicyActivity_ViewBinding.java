/*
 * Connects SignPolicyActivity's view fields to an inflated layout and sends taps on the back area
 * and the OK button to the activity's onClick(View). The constructor resolves each id in source,
 * casts it to the field type and keeps the two clickable views. That lets unbind later clear every
 * field and detach both listeners. ButterKnife.bind in SignPolicyActivity.createContentView
 * creates it, and the result is stored as the activity's unbinder.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrinia.yjb.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SignPolicyActivity_ViewBinding implements Unbinder {
  private SignPolicyActivity target;
  
  private View linBackView;
  
  private View btOkView;
  
  @UiThread
  public SignPolicyActivity_ViewBinding(SignPolicyActivity target, View source) {
    this.target = target;
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageButton.class);
    target.mTvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'mTvBackText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    this.linBackView = view;
    // Both listeners call the same onClick, which switches on v.getId() between bt_ok and
    // lin_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    // mV and mV1 are declared as plain View, so they are fetched without a type cast.
    target.mV = Utils.findRequiredView(source, R.id.v, "field 'mV'");
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPdfView'", PDFView.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    target.mReContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'mReContent'", RelativeLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'mTvEmptyMsg'", TextView.class);
    target.mLinEmptyData = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'mLinEmptyData'", LinearLayout.class);
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    this.btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mReBtContent = Utils.findRequiredViewAsType(source, R.id.re_bt_content, "field 'mReBtContent'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeat call throw instead of running a second time.
    SignPolicyActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.mIvImg = null;
    target.mTvBackText = null;
    target.mLinBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mToolbar = null;
    target.mTv1 = null;
    target.mV = null;
    target.mPdfView = null;
    target.mTvPage = null;
    target.mProgressBar = null;
    target.mReContent = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyMsg = null;
    target.mLinEmptyData = null;
    target.mV1 = null;
    target.mBtOk = null;
    target.mReBtContent = null;
    // Listeners are detached through the kept references because the matching activity fields were
    // nulled just above.
    this.linBackView.setOnClickListener(null);
    this.linBackView = null;
    this.btOkView.setOnClickListener(null);
    this.btOkView = null;
  }
}
