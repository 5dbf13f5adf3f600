/*
 * Connects ShenQingFragment's mIndicator and mViewPager fields to the views with ids indicator and
 * view_pager under the inflated root, and throws if either view is missing or of the wrong type.
 * unbind nulls both fields, and a second unbind call throws IllegalStateException.
 */
package com.ixrinia.yjb.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShenQingFragment_ViewBinding implements Unbinder {
  private ShenQingFragment target;

  @UiThread
  public ShenQingFragment_ViewBinding(ShenQingFragment target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenQingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
