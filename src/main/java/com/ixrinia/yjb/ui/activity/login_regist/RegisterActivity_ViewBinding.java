/*
 * Connects RegisterActivity's view fields to a layout it has already inflated and routes clicks on
 * four of those views to onViewClicked. The constructor looks up each view by id and fails
 * immediately if one is missing or of the wrong type. It keeps the clickable views in its own
 * fields so that unbind can detach their listeners. unbind clears the activity's fields and those
 * listeners, and may be called only once.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private RegisterActivity target;

  private View viewBtNext;

  private View viewLinBack;

  private View viewTvLogin;

  private View viewTvRemima;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onViewClicked'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    viewLinBack = view;
    // The listener suppresses clicks that arrive in quick succession, then forwards the rest to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler need no saved reference, so they are only looked up, typed and
    // assigned.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remima, "field 'mTvRemima' and method 'onViewClicked'");
    target.mTvRemima = Utils.castView(view, R.id.tv_remima, "field 'mTvRemima'", TextView.class);
    viewTvRemima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'mIvRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled before the activity's fields are cleared through
    // that local.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinBack = null;
    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mBtNext = null;
    target.mTvRemima = null;
    target.mTvLogin = null;
    target.mIvRightIcon = null;

    // Each anonymous listener captured target, so removing it stops these views from holding a
    // reference to the activity.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTvRemima.setOnClickListener(null);
    viewTvRemima = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
