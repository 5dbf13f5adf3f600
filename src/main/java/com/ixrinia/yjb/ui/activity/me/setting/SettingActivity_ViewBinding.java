/*
 * Connects SettingActivity to its inflated layout. The constructor looks up each required view by
 * id and stores it in the activity's field. For the six clickable views it also installs a
 * DebouncingOnClickListener that forwards to SettingActivity.onClick. Those six views are kept in
 * fields of this class so that unbind can detach their listeners after clearing the activity's
 * fields. A second call to unbind throws.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Clickable views are kept here because the activity's fields are nulled first and would no
   * longer reach them.
   */
  private View rePsdView;
  private View bindView;
  private View identityView;
  private View clearView;
  private View versionView;
  private View exitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_re_psd, "field 'mLinRePsd' and method 'onClick'");
    target.mLinRePsd = Utils.castView(view, R.id.lin_re_psd, "field 'mLinRePsd'", LinearLayout.class);
    rePsdView = view;
    // Taps pass through two filters: this debouncing listener, and then ClickUtil's check inside
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bind, "field 'mLinBind' and method 'onClick'");
    target.mLinBind = Utils.castView(view, R.id.lin_bind, "field 'mLinBind'", LinearLayout.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_identity, "field 'mLinIdentity' and method 'onClick'");
    target.mLinIdentity = Utils.castView(view, R.id.lin_identity, "field 'mLinIdentity'", LinearLayout.class);
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views have no click handler, so they are only looked up and cast, and no reference is
    // kept here.
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_clear, "field 'mLinClear' and method 'onClick'");
    target.mLinClear = Utils.castView(view, R.id.lin_clear, "field 'mLinClear'", LinearLayout.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_version, "field 'mLinVersion' and method 'onClick'");
    target.mLinVersion = Utils.castView(view, R.id.lin_version, "field 'mLinVersion'", LinearLayout.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'mBtExit' and method 'onClick'");
    target.mBtExit = Utils.castView(view, R.id.bt_exit, "field 'mBtExit'", Button.class);
    exitView = view;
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
    SettingActivity target = this.target;
    // Throws on the second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinRePsd = null;
    target.mLinBind = null;
    target.mLinIdentity = null;
    target.mTvClear = null;
    target.mLinClear = null;
    target.mTvVersion = null;
    target.mLinVersion = null;
    target.mBtExit = null;

      // Removing the listeners drops the anonymous classes that capture target, so these views no
      // longer reference the activity.
      rePsdView.setOnClickListener(null);
      rePsdView = null;
      bindView.setOnClickListener(null);
      bindView = null;
      identityView.setOnClickListener(null);
      identityView = null;
      clearView.setOnClickListener(null);
      clearView = null;
      versionView.setOnClickListener(null);
      versionView = null;
      exitView.setOnClickListener(null);
      exitView = null;
  }
}
