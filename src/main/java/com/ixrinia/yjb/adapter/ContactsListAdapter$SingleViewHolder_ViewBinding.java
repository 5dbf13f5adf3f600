/*
 * Connects the five views of one address row to a ContactsListAdapter.SingleViewHolder and
 * releases them again. The constructor finds each view by id in the row view, checks its type and
 * stores it; a missing or wrongly typed view makes the lookup fail. unbind clears all five fields
 * and works once only.
 */
package com.ixrinia.yjb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class ContactsListAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private ContactsListAdapter.SingleViewHolder target;

  @UiThread
  public ContactsListAdapter$SingleViewHolder_ViewBinding(
      ContactsListAdapter.SingleViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListAdapter.SingleViewHolder target = this.target;
    // target is nulled by the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvDelete = null;
    target.linContent = null;
  }
}
