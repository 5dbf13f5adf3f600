/*
 * Finds the coupon screen's views in the given root view and stores them into the activity's
 * fields, and routes clicks on the back row, the explain text and the invite button to the
 * activity's onClick. The explain and invite views get only a listener and are never stored in the
 * activity, so unbind must reach them through this class's own fields.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponActivity_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run; a second call throws instead of clearing twice.
   */
  private CouponActivity target;

  private View linBackView;

  private View tvExplainView;

  private View btInviteView;

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws here at bind time, so the activity never sees
    // a half-bound screen.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Bound only for its click, with no activity field, so this class's own field is the only
    // reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onClick'");
    tvExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite, "method 'onClick'");
    btInviteView = view;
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
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // Detaching every listener frees the callbacks that capture the activity, so the views stop
    // holding a reference to it once unbind returns.
    linBackView.setOnClickListener(null);
    linBackView = null;
    tvExplainView.setOnClickListener(null);
    tvExplainView = null;
    btInviteView.setOnClickListener(null);
    btInviteView = null;
  }
}
