/*
 * ButterKnife binding for IntegralGoodsDetailActivity. The constructor finds each view in the
 * inflated layout, stores it in the activity's fields, and routes clicks on the back area, minus,
 * plus and confirm views to the activity's onClick through debouncing listeners. Those four views
 * are also kept here, so that unbind can remove their listeners after it clears the activity's
 * fields.
 */
package com.ixrinia.yjb.ui.activity.me;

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

import com.ixrinia.yjb.R;

public class IntegralGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private IntegralGoodsDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewLinBack;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewBtOk;

  /**
   * A required lookup throws if the view is missing from source or has the wrong type, and the
   * message names the field. Each of the four clickable views passes itself to target.onClick,
   * which switches on its id.
   */
  @UiThread
  public IntegralGoodsDetailActivity_ViewBinding(final IntegralGoodsDetailActivity target,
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
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'mTvGoodsIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'mEtGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe, "field 'mTvGoodsDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    viewBtOk = view;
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
    IntegralGoodsDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinBack = null;
    target.mTvTitle = null;
    target.mTvGoodsName = null;
    target.mTvGoodsIntegral = null;
    target.mIvLeft = null;
    target.mEtGoodsNum = null;
    target.mIvRight = null;
    target.mIvIcon = null;
    target.mTvGoodsDescribe = null;
    target.mBtOk = null;

    // Removing the listeners drops their reference to the activity, whose fields were cleared
    // above.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
  }
}
