/*
 * Connects LoginActivity's annotated fields to views found in an inflated layout and routes clicks
 * on nine of them to LoginActivity.onClick through ButterKnife's DebouncingOnClickListener. The
 * constructor does all the lookups at once on the UI thread, and each clickable view is also kept
 * in a private field so unbind can later detach its listener. unbind nulls the activity's view
 * fields and the listeners, and a second call throws IllegalStateException.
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
import com.ixrinia.yjb.ui.costumview.CountdownView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * These references exist only so unbind can remove each click listener after the target's own
   * fields are nulled.
   */
  private View linBackView;
  private View switchTypeView;
  private View countdownView;
  private View seeView;
  private View loginView;
  private View rePsdView;
  private View registerView;
  private View wxView;
  private View qqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, ButterKnife fails with this description, which names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
    // The found view is checked against the declared type before it is assigned, so a layout/type
    // mismatch fails here rather than later.
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick, in
    // addition to the ClickUtil checks there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and cast in one step and need no saved reference.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_type, "field 'mTvSwitchType' and method 'onClick'");
    target.mTvSwitchType = Utils.castView(view, R.id.tv_switch_type, "field 'mTvSwitchType'", TextView.class);
    switchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MaterialEditText.class);
    target.mEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'mTvYanzhengma' and method 'onClick'");
    // Bound as CountdownView; its clicks reach the code-request branch of onClick.
    target.mTvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'mTvYanzhengma'", CountdownView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLinCode = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'mLinCode'", LinearLayout.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'mIvSee' and method 'onClick'");
    target.mIvSee = Utils.castView(view, R.id.iv_see, "field 'mIvSee'", ImageView.class);
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLinPsd = Utils.findRequiredViewAsType(source, R.id.lin_psd, "field 'mLinPsd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_psd, "field 'mTvRePsd' and method 'onClick'");
    target.mTvRePsd = Utils.castView(view, R.id.tv_re_psd, "field 'mTvRePsd'", TextView.class);
    rePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'mIvWx' and method 'onClick'");
    target.mIvWx = Utils.castView(view, R.id.iv_wx, "field 'mIvWx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onClick'");
    target.mIvQq = Utils.castView(view, R.id.iv_qq, "field 'mIvQq'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The right icon, used by initViews and the phone listeners, is required like every other
    // field here.
    target.mIvRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'mIvRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is read into a local and the field is cleared first, so any later call to unbind
    // hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field in the activity is set to null, so it no longer holds views after
    // unbinding.
    target.mLinBack = null;
    target.mTvTitle = null;
    target.mTvSwitchType = null;
    target.mEtPhone = null;
    target.mEtYanzhengma = null;
    target.mTvYanzhengma = null;
    target.mLinCode = null;
    target.mEtPassword = null;
    target.mIvSee = null;
    target.mLinPsd = null;
    target.mBtLogin = null;
    target.mTvRePsd = null;
    target.mTvRegister = null;
    target.mIvWx = null;
    target.mIvQq = null;
    target.mIvRightIcon = null;

    // Each saved view loses its click listener before its reference is dropped, so late clicks
    // cannot reach the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    switchTypeView.setOnClickListener(null);
    switchTypeView = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
    seeView.setOnClickListener(null);
    seeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    rePsdView.setOnClickListener(null);
    rePsdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
