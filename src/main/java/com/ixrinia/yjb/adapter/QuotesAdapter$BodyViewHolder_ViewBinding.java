/*
 * Connects a QuotesAdapter.BodyViewHolder to the views of its row layout. The constructor looks up
 * each id in the source view, casts the view to the field's type and stores it in the holder. It
 * throws an exception naming the field when a view is missing or has the wrong type. unbind nulls
 * every field and forgets the holder, and a second call throws IllegalStateException.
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
import com.ixrinia.yjb.ui.costumview.ImaginaryLineView;

public class QuotesAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private QuotesAdapter.BodyViewHolder target;

  @UiThread
  public QuotesAdapter$BodyViewHolder_ViewBinding(QuotesAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id cannot be found or cast.
    target.mIvLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mIvLeftIcon'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFeilv = Utils.findRequiredViewAsType(source, R.id.tv_feilv, "field 'mTvFeilv'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", ImaginaryLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesAdapter.BodyViewHolder target = this.target;
    // Clearing this.target right after the check makes a repeated unbind fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftIcon = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvFeilv = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mContent = null;
    target.mView = null;
  }
}
