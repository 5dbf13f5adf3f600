/*
 * Connects HuoDongInviteActivity's annotated fields to views in the inflated layout and sends
 * clicks on the OK button and the back row to its onClick. Every lookup is required, so a missing
 * id or a view of the wrong type fails at bind time with a message naming the field. unbind clears
 * the fields and both click listeners and may run only once.
 */
package com.ixrinia.yjb.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class HuoDongInviteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared.
   */
  private HuoDongInviteActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View btOkView;
  private View linBackView;

  @UiThread
  public HuoDongInviteActivity_ViewBinding(final HuoDongInviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    btOkView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageButton.class);
    target.mTvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'mTvBackText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongInviteActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtOk = null;
    target.mIvImg = null;
    target.mTvBackText = null;
    target.mLinBack = null;
    target.mTvRightText = null;
    target.mToolbar = null;
    target.mWebView = null;
    target.mProgressBar = null;

    btOkView.setOnClickListener(null);
    btOkView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
