/*
 * Looks up each view of RetrievePasswordActivity's layout by id and assigns it to the matching
 * activity field. It attaches debounced click listeners to the back row, phone text, kefu text,
 * yanzhengma text and next button. Those five views are also kept in fields of their own so that
 * unbind can detach their listeners. unbind clears every field and can run only once.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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

/**
 * Binds RetrievePasswordActivity's views and sends taps on the five clickable views to onClick.
 */
public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the listeners and the clearing step can reach the activity; null
   * afterwards marks the binding as cleared.
   */
  private RetrievePasswordActivity target;

  private View viewLinBack;

  private View viewTvPhone;

  private View viewTvKefu;

  private View viewTvYanzhengma;

  private View viewBtNext;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mTvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'mTvBackText'", TextView.class);
    // Clickable views are found first and cast afterwards, so the untyped view can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener drops a tap that comes too soon after another; all five listeners
    // call the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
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
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'mTvYanzhengma' and method 'onClick'");
    target.mTvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'mTvYanzhengma'", TextView.class);
    viewTvYanzhengma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onClick'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRemima = Utils.findRequiredViewAsType(source, R.id.tv_remima, "field 'mTvRemima'", TextView.class);
    target.mIvRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'mIvRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second call fails here, so the fields below are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any activity code that runs after unbind will find null views.
    target.mTvBackText = null;
    target.mLinBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mToolbar = null;
    target.mTvPhone = null;
    target.mTvKefu = null;
    target.mEtPhone = null;
    target.mTvYanzhengma = null;
    target.mEtYanzhengma = null;
    target.mBtNext = null;
    target.mTvRemima = null;
    target.mIvRightIcon = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewTvYanzhengma.setOnClickListener(null);
    viewTvYanzhengma = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
