/*
 * Binds an OrderInvoiceActivity to its inflated layout; ButterKnife.bind locates this class from
 * the target's class name and returns it as the Unbinder kept in unbinder7. The constructor
 * assigns each @BindView field from source by id and type, and attaches a debounced click listener
 * to the back row that calls the no-argument onClick. unbind clears those fields and the listener,
 * and can succeed only once.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class OrderInvoiceActivity_ViewBinding implements Unbinder {
  private OrderInvoiceActivity target;

  /**
   * Kept so unbind can detach the back-row listener, which reaches the activity through the
   * captured target.
   */
  private View linBackView;

  /**
   * Throws IllegalStateException, naming the field in its message, if an id is absent from source
   * or its view has an incompatible class; fields assigned before the failure stay set.
   */
  @UiThread
  public OrderInvoiceActivity_ViewBinding(final OrderInvoiceActivity target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageButton.class);
    linBackView = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
    target.mLinBack = Utils.castView(linBackView, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    linBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The bound handler takes no View, so the clicked view is dropped; only the back row
        // routes here.
        target.onClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'mTvActualMoney'", TextView.class);
    target.mTvActualRate = Utils.findRequiredViewAsType(source, R.id.tv_actual_rate, "field 'mTvActualRate'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvActualPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay_money, "field 'mTvActualPayMoney'", TextView.class);
    target.mTvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_money, "field 'mTvRealPayMoney'", TextView.class);
    target.mJifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'mJifen'", TextView.class);
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    target.mTvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
    target.mTvTaitouType = Utils.findRequiredViewAsType(source, R.id.tv_taitou_type, "field 'mTvTaitouType'", TextView.class);
    target.mTvTaitou = Utils.findRequiredViewAsType(source, R.id.tv_taitou, "field 'mTvTaitou'", TextView.class);
    target.mTaitouType = Utils.findRequiredViewAsType(source, R.id.taitou_type, "field 'mTaitouType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInvoiceActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mLinBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvActualMoney = null;
    target.mTvActualRate = null;
    target.mTvPayMoney = null;
    target.mTvCoupon = null;
    target.mTvActualPayMoney = null;
    target.mTvRealPayMoney = null;
    target.mJifen = null;
    target.mTvJifen = null;
    target.mTvInvoiceType = null;
    target.mTvTaitouType = null;
    target.mTvTaitou = null;
    target.mTaitouType = null;

    // Detaching the listener breaks the view's path back to the activity through the captured
    // target.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
