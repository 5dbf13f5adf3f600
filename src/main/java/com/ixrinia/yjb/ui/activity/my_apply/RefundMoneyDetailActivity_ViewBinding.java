/*
 * Binds the views of RefundMoneyDetailActivity's layout into its fields and sends clicks on four
 * of them to onViewClicked, then undoes all of it in unbind. The constructor looks up each id in
 * source and throws when a required view is missing or has the wrong type. The four clickable
 * views are kept in their own fields only so unbind can remove their listeners. unbind works once;
 * a second call throws because target has already been cleared.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class RefundMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private RefundMoneyDetailActivity target;

  /**
   * These four fields keep the views that received listeners, so unbind can detach them.
   */
  private View view134;

  private View view135;

  private View view136;

  private View view137;

  @UiThread
  public RefundMoneyDetailActivity_ViewBinding(final RefundMoneyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are first found untyped, then cast. The
    // description string is used in the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onViewClicked'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    view134 = view;
    // ButterKnife's debouncing listener drops repeated clicks in quick succession before
    // forwarding to onViewClicked, which also applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one typed lookup.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mLinStatus = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'mLinStatus'", LinearLayout.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mLinMoney = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'mLinMoney'", LinearLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mBaohanIcon = Utils.findRequiredViewAsType(source, R.id.baohan_icon, "field 'mBaohanIcon'", ImageView.class);
    target.mTvBaohanName = Utils.findRequiredViewAsType(source, R.id.tv_baohan_name, "field 'mTvBaohanName'", TextView.class);
    target.mTvBaohanNum = Utils.findRequiredViewAsType(source, R.id.tv_baohan_num, "field 'mTvBaohanNum'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The customer-service number is clickable, with the same find, cast and listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_kefu_num, "field 'mTvKefuNum' and method 'onViewClicked'");
    target.mTvKefuNum = Utils.castView(view, R.id.tv_kefu_num, "field 'mTvKefuNum'", TextView.class);
    view135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // tv_1 is wired the same way. Its action depends on the text updateStatusUi sets.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    view136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    // The refund action view is wired the same way. It is dispatched by its text in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'mTvTuikuan' and method 'onViewClicked'");
    target.mTvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'mTvTuikuan'", TextView.class);
    view137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinBt = Utils.findRequiredViewAsType(source, R.id.lin_bt, "field 'mLinBt'", LinearLayout.class);
  }

  /**
   * Clears target first, so any later call fails the guard. Then it nulls every bound field and
   * finally removes the four listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundMoneyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvStatus = null;
    target.mTvCreateTime = null;
    target.mTvDes = null;
    target.mLinStatus = null;
    target.mPayMoney = null;
    target.mTvPayMoney = null;
    target.mLinMoney = null;
    target.mTvOrderNumber = null;
    target.mIvIcon = null;
    target.mTvCompanyName = null;
    target.mBaohanIcon = null;
    target.mTvBaohanName = null;
    target.mTvBaohanNum = null;
    target.mTvPrice = null;
    target.mTvKefuNum = null;
    target.mScrollView = null;
    target.mTv1 = null;
    target.mIv1 = null;
    target.mTvTuikuan = null;
    target.mLinBt = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable.
    view134.setOnClickListener(null);
    view134 = null;
    view135.setOnClickListener(null);
    view135 = null;
    view136.setOnClickListener(null);
    view136 = null;
    view137.setOnClickListener(null);
    view137 = null;
  }
}
