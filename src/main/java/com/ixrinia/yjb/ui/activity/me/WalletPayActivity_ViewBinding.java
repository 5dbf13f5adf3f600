/*
 * Connects the layout's views to WalletPayActivity's fields and sends taps to its onClick. The
 * constructor looks up each id in the inflated root, checks its type and assigns it; for the seven
 * clickable views it also keeps the view and attaches a listener that forwards to target.onClick.
 * unbind reverses this: it clears every field and listener and drops the target, so a second call
 * throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;

/**
 * An instance comes from ButterKnife.bind in createContentView and is returned as the Unbinder, so
 * unbind may be called only once.
 */
public class WalletPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WalletPayActivity target;

  /**
   * Clickable views are kept here apart from the target fields because unbind nulls those fields
   * first and still needs these references to remove the listeners.
   */
  private View viewLinBack;

  private View viewBtBack;

  private View viewBtOk;

  private View viewLinWeixin;

  private View viewLinXianxia;

  private View viewIvFileImg;

  private View viewLinAdd;

  /**
   * A missing id or a wrong view type makes the Utils lookup throw, naming the quoted field, so
   * the layout and the annotated fields must stay in step.
   */
  @UiThread
  public WalletPayActivity_ViewBinding(final WalletPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    // Clickable views are found first as a plain View and then cast, so one reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the main
    // thread has run its posted re-enable, which adds to the ClickUtil check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", MaterialEditText.class);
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
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ckWeixin = Utils.findRequiredViewAsType(source, R.id.ck_weixin, "field 'ckWeixin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onClick'");
    target.linWeixin = Utils.castView(view, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    viewLinWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ckXianxia = Utils.findRequiredViewAsType(source, R.id.ck_xianxia, "field 'ckXianxia'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_xianxia, "field 'linXianxia' and method 'onClick'");
    target.linXianxia = Utils.castView(view, R.id.lin_xianxia, "field 'linXianxia'", LinearLayout.class);
    viewLinXianxia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.iv_file_img, "field 'ivImg'", ImageView.class);
    viewIvFileImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reImg = Utils.findRequiredViewAsType(source, R.id.re_img, "field 'reImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_add, "field 'linAdd' and method 'onClick'");
    target.linAdd = Utils.castView(view, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    viewLinAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling this.target before anything else means a second call hits the check below and throws
   * instead of touching cleared views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackText = null;
    target.linBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.toolbar = null;
    target.etPrice = null;
    target.btBack = null;
    target.btOk = null;
    target.tvPrice = null;
    target.ckWeixin = null;
    target.linWeixin = null;
    target.ckXianxia = null;
    target.linXianxia = null;
    target.ivImg = null;
    target.reImg = null;
    target.linAdd = null;

    // Removing each listener stops a late click from reaching onClick after the activity's fields
    // have been cleared.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
    viewLinWeixin.setOnClickListener(null);
    viewLinWeixin = null;
    viewLinXianxia.setOnClickListener(null);
    viewLinXianxia = null;
    viewIvFileImg.setOnClickListener(null);
    viewIvFileImg = null;
    viewLinAdd.setOnClickListener(null);
    viewLinAdd = null;
  }
}
