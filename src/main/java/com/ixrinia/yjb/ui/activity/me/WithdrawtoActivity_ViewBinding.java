/*
 * Connects each view field of WithdrawtoActivity to its view in the inflated layout and routes
 * clicks on six of those views to the activity's onClick. The constructor does all lookups at once
 * and fails on a missing or wrongly typed view. unbind clears the fields and the listeners and may
 * be called only once per binding.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;

public class WithdrawtoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private WithdrawtoActivity target;

  /**
   * Views that have click listeners are kept so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewLinBack;

  private View viewTixianAll;

  private View viewBankManager;

  private View viewBtBack;

  private View viewBtOk;

  private View viewLinBankInfo;

  @UiThread
  public WithdrawtoActivity_ViewBinding(final WithdrawtoActivity target, View source) {
    this.target = target;

    View view;
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    // Views that also take clicks are found first, then cast to the field type, stored and given a
    // listener. Plain fields are found and cast in one step.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // target.onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian_all, "field 'tvTixianAll' and method 'onClick'");
    target.tvTixianAll = Utils.castView(view, R.id.tv_tixian_all, "field 'tvTixianAll'", TextView.class);
    viewTixianAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_manager, "field 'tvBankManager' and method 'onClick'");
    target.tvBankManager = Utils.castView(view, R.id.tv_bank_manager, "field 'tvBankManager'", TextView.class);
    viewBankManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_bank_info, "field 'linBankInfo' and method 'onClick'");
    target.linBankInfo = Utils.castView(view, R.id.lin_bank_info, "field 'linBankInfo'", LinearLayout.class);
    viewLinBankInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linEmptyData = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'linEmptyData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawtoActivity target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to these views.
    target.tvBackText = null;
    target.linBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.toolbar = null;
    target.tvMoney = null;
    target.tvTixianAll = null;
    target.etPrice = null;
    target.tvBankManager = null;
    target.tvBankName = null;
    target.tvName = null;
    target.tvBankNumber = null;
    target.tvShouxufei = null;
    target.checkbox = null;
    target.btBack = null;
    target.btOk = null;
    target.ivBankIcon = null;
    target.linBankInfo = null;
    target.linEmptyData = null;

    // Removing each listener releases the anonymous listener that captured target.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTixianAll.setOnClickListener(null);
    viewTixianAll = null;
    viewBankManager.setOnClickListener(null);
    viewBankManager = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
    viewLinBankInfo.setOnClickListener(null);
    viewLinBankInfo = null;
  }
}
