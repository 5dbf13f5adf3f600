/*
 * Connects `ChangePsdActivity`'s fields to the views in the given source and sends taps on `bt_ok`
 * and `lin_back` to the activity's `onClick` through debouncing listeners. The two clickable views
 * are kept so that `unbind` can later remove their listeners. `unbind` also nulls the bound fields
 * and can be called only once.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;

public class ChangePsdActivity_ViewBinding implements Unbinder {
  private ChangePsdActivity target;

  private View linBackView;

  private View btOkView;

  @UiThread
  public ChangePsdActivity_ViewBinding(final ChangePsdActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing from the source. The quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    // Kept only so `unbind` can remove the click listener.
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", CostMaterialEditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", CostMaterialEditText.class);
    target.mEtNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'mEtNewPassword2'", CostMaterialEditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // `lin_back` has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePsdActivity target = this.target;
    // A second call throws, because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btOk = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtNewPassword2 = null;
    target.mTvTitle = null;

    // Removing the listeners stops them from holding a reference to the activity after unbinding.
    btOkView.setOnClickListener(null);
    btOkView = null;
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
