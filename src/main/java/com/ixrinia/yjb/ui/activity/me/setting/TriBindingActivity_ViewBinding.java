/*
 * Binds TriBindingActivity's fields to views in the inflated layout by id. It wires the username
 * row, the mobile row and the OK button to TriBindingActivity.onClick through debouncing
 * listeners. Those three views are kept here so that unbind can detach their listeners after the
 * activity's fields are cleared. A repeated unbind throws.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class TriBindingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TriBindingActivity target;

  /**
   * Only views given a click listener are kept, because these are what unbind must reach once the
   * activity's fields are nulled.
   */
  private View usernameView;
  private View mobileView;
  private View okView;

  @UiThread
  public TriBindingActivity_ViewBinding(TriBindingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_username, "field 'mLinUsername' and method 'onClick'");
    target.mLinUsername = Utils.castView(view, R.id.lin_username, "field 'mLinUsername'", LinearLayout.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_mobile, "field 'mLinMobile' and method 'onClick'");
    target.mLinMobile = Utils.castView(view, R.id.lin_mobile, "field 'mLinMobile'", LinearLayout.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so they are looked up and cast with no listener attached and no
    // reference kept here.
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvEditEmail = Utils.findRequiredViewAsType(source, R.id.tv_edit_email, "field 'mTvEditEmail'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TriBindingActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsername = null;
    target.mLinUsername = null;
    target.mTvMobile = null;
    target.mLinMobile = null;
    target.mTvEmail = null;
    target.mTvEditEmail = null;
    target.mRecyclerView = null;
    target.mBtOk = null;

      // Clearing the listeners drops the anonymous classes that capture target, so these views
      // stop referencing the activity.
      usernameView.setOnClickListener(null);
      usernameView = null;
      mobileView.setOnClickListener(null);
      mobileView = null;
      okView.setOnClickListener(null);
      okView = null;
  }
}
