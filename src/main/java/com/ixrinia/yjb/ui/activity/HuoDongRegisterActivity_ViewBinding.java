/*
 * Connects HuoDongRegisterActivity's annotated fields to layout views and sends clicks on the OK
 * button and the back row to its onClick. The back row has a click handler but no field, so only
 * its view is kept so its listener can be cleared later. unbind nulls the four fields and both
 * listeners, and throws if called twice.
 */
package com.ixrinia.yjb.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class HuoDongRegisterActivity_ViewBinding implements Unbinder {
  private HuoDongRegisterActivity target;

  private View btOkView;
  private View linBackView;

  @UiThread
  public HuoDongRegisterActivity_ViewBinding(final HuoDongRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    // Kept so unbind can remove this listener.
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The lookup is still required, so a layout without lin_back fails here even though no field
    // holds the view.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongRegisterActivity target = this.target;
    // A second call throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtOk = null;
    target.mWebView = null;
    target.mProgressBar = null;

    btOkView.setOnClickListener(null);
    btOkView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
