/*
 * Binds ContactsListActivity's fields to the views in its layout and forwards clicks on the back
 * and add-address views to its onClick. Only those two views get listeners; the title, list and
 * empty-data views are just looked up and cast. unbind clears the fields and listeners once and
 * throws if it is called again.
 */
package com.ixrinia.yjb.ui.activity.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class ContactsListActivity_ViewBinding implements Unbinder {
  private ContactsListActivity target;

  /**
   * Only the two clickable views are kept, because unbind needs them to remove their listeners.
   */
  private View linBackView;
  private View tvAddAddressView;

  @UiThread
  public ContactsListActivity_ViewBinding(final ContactsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and onClick.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and empty-data views must both exist, since loadContacts toggles their visibility
    // after every successful load.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linEmptyData = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'linEmptyData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListActivity target = this.target;
    // Nulling target first makes a second unbind fail here and not clear the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.tvAddAddress = null;
    target.recyclerView = null;
    target.linEmptyData = null;

    // The listeners are removed so the views no longer refer to the activity through them.
    linBackView.setOnClickListener(null);
    linBackView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
