/*
 * Finds the bank-card screen's views in the given root view and stores them into the activity's
 * fields, and routes clicks on the back row and the add text to the activity's onClick. The
 * constructor does all the binding; unbind later nulls those same fields and removes both
 * listeners, so the pair must run in that order and unbind only once.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrinia.yjb.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private BankCardActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view after the activity's own
   * field has been nulled.
   */
  private View linBackView;

  private View tvAddView;

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change fails fast here instead of leaving a null field.
    target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'tvBackText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.linEmptyData = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'linEmptyData'", LinearLayout.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind call throws instead of failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackText = null;
    target.linBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.toolbar = null;
    target.tvAdd = null;
    target.recyclerView = null;
    target.linEmptyData = null;
    target.tvEmptyMsg = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity, so the views
    // no longer hold a reference to it.
    linBackView.setOnClickListener(null);
    linBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
