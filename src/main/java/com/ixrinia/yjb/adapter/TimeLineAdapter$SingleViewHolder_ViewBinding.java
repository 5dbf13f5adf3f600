/*
 * Wires a TimeLineAdapter.SingleViewHolder to its row views. The constructor finds each id in the
 * source view, checks it against the field's type and assigns it. It throws an exception naming
 * the field if the view is absent or has the wrong type. unbind sets every field to null and
 * forgets the holder, dropping the holder's references to the views. Calling unbind twice throws
 * IllegalStateException.
 */
package com.ixrinia.yjb.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.CircleView;

public class TimeLineAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private TimeLineAdapter.SingleViewHolder target;

  @UiThread
  public TimeLineAdapter$SingleViewHolder_ViewBinding(TimeLineAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    // The quoted string is used only in the message raised when the lookup fails.
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'mCircleView'", CircleView.class);
    target.mIvLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'mIvLine'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", TextView.class);
    target.mLin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'mLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineAdapter.SingleViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYear = null;
    target.mTvDay = null;
    target.mCircleView = null;
    target.mIvLine = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvOpen = null;
    target.mLin = null;
  }
}
