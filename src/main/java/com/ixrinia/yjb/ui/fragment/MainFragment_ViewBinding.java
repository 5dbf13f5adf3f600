/*
 * Fills MainFragment's four view fields from an inflated layout and sends taps on the apply button
 * to MainFragment.onClick; unbind clears all of it again. MainFragment creates it through
 * ButterKnife.bind and calls unbind from onDestroy.
 */
package com.ixrinia.yjb.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the apply button.
   */
  private View btApplyView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", Banner.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'mBtApply' and method 'onClick'");
    target.mBtApply = Utils.castView(view, R.id.bt_apply, "field 'mBtApply'", Button.class);
    btApplyView = view;
    // The debouncing listener passes each accepted click on to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above instead of
    // running again.
    this.target = null;

    target.mBanner = null;
    target.mLinContent = null;
    target.mBannerView = null;
    target.mBtApply = null;

    btApplyView.setOnClickListener(null);
    btApplyView = null;
  }
}
