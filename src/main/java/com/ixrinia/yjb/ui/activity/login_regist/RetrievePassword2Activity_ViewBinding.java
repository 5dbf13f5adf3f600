/*
 * Assigns RetrievePassword2Activity's seven view fields from an inflated layout and sends clicks
 * on four of them to onClick. Each required view is looked up by id and cast, failing at once if
 * it is missing or of the wrong type. The clickable views are also kept here so that unbind can
 * remove their listeners after clearing the activity's fields. Calling unbind a second time
 * throws.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;

public class RetrievePassword2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, acting as the already-unbound flag.
   */
  private RetrievePassword2Activity target;

  /**
   * Clickable views are kept apart from the activity's fields because unbind clears those fields
   * first and still has to remove these listeners afterwards.
   */
  private View viewBtNext;

  private View viewLinBack;

  private View viewTvKefu;

  private View viewTvPhone;

  @UiThread
  public RetrievePassword2Activity_ViewBinding(final RetrievePassword2Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Title and password fields get a typed lookup only, with no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", MaterialEditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    viewBtNext = view;
    // All four listeners forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'mTvKefu' and method 'onClick'");
    target.mTvKefu = Utils.castView(view, R.id.tv_kefu, "field 'mTvKefu'", TextView.class);
    viewTvKefu = view;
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
    RetrievePassword2Activity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinBack = null;
    target.mTvTitle = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mBtNext = null;
    target.mTvPhone = null;
    target.mTvKefu = null;

    // Each listener captured target, so clearing it drops the views' reference to the activity.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
  }
}
