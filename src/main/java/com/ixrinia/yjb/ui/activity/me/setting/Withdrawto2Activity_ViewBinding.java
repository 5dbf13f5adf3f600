/*
 * Connects the activity's layout to its fields. The constructor looks up nine views in source,
 * stores them on target, and gives four of them listeners that forward clicks to target.onClick.
 * Those four views are also kept here so unbind can detach their listeners after clearing every
 * field; a second unbind call throws.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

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

public class Withdrawto2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private Withdrawto2Activity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View linBackView;

  private View tvCodeView;

  private View btBackView;

  private View btOkView;

  @UiThread
  public Withdrawto2Activity_ViewBinding(final Withdrawto2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before it is assigned.
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind sets its
    // listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener, so each is looked up and cast in one call and is not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFeiyongTishi = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_tishi, "field 'tvFeiyongTishi'", TextView.class);
    target.tvMsgTishi = Utils.findRequiredViewAsType(source, R.id.tv_msg_tishi, "field 'tvMsgTishi'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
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
    Withdrawto2Activity target = this.target;
    // Reading target into a local first lets unbind detect a repeated call and throw rather than
    // clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvFeiyongTishi = null;
    target.tvMsgTishi = null;
    target.etCode = null;
    target.tvCode = null;
    target.btBack = null;
    target.btOk = null;

    // Removing the listeners breaks the reference each view holds to the activity through its
    // anonymous listener.
    linBackView.setOnClickListener(null);
    linBackView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
