/*
 * Connects RealnameActivity's annotated fields to the views under a given root. The constructor
 * looks up each id, casts the view to the field type and stores it on the target. It also gives
 * both buttons a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this
 * by setting every field to null and removing the two listeners. It may be called only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RealnameActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private RealnameActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View btRealView;

  private View btLawyerView;

  @UiThread
  public RealnameActivity_ViewBinding(final RealnameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.mLinContentTop = Utils.findRequiredViewAsType(source, R.id.lin_content_top, "field 'mLinContentTop'", LinearLayout.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvRealStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_status, "field 'mTvRealStatus'", TextView.class);
    target.mTvRealStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_real_status2, "field 'mTvRealStatus2'", TextView.class);
    target.mReRealStatus2 = Utils.findRequiredViewAsType(source, R.id.re_real_status_2, "field 'mReRealStatus2'", RelativeLayout.class);
    // The button is looked up once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_real, "field 'mBtReal' and method 'onClick'");
    target.mBtReal = Utils.castView(view, R.id.bt_real, "field 'mBtReal'", Button.class);
    btRealView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a click that follows
    // another too closely, before reaching the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLawyerStatus = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_status, "field 'mTvLawyerStatus'", TextView.class);
    target.mTvLawyerStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_status2, "field 'mTvLawyerStatus2'", TextView.class);
    target.mReLawyerStatus2 = Utils.findRequiredViewAsType(source, R.id.re_lawyer_status_2, "field 'mReLawyerStatus2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_lawyer, "field 'mBtLawyer' and method 'onClick'");
    target.mBtLawyer = Utils.castView(view, R.id.bt_lawyer, "field 'mBtLawyer'", Button.class);
    btLawyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCivImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call throws instead of running twice.
    this.target = null;

    target.mLinContentTop = null;
    target.mTvUsername = null;
    target.mTvRealStatus = null;
    target.mTvRealStatus2 = null;
    target.mReRealStatus2 = null;
    target.mBtReal = null;
    target.mTvLawyerStatus = null;
    target.mTvLawyerStatus2 = null;
    target.mReLawyerStatus2 = null;
    target.mBtLawyer = null;
    target.mCivImg = null;

    // Removing the listeners stops the button views from referring to the activity.
    btRealView.setOnClickListener(null);
    btRealView = null;
    btLawyerView.setOnClickListener(null);
    btLawyerView = null;
  }
}
