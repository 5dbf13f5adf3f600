/*
 * Connects QuotesActivity's fields to the views of an already inflated layout and sends taps on
 * eight of those views to the activity's single onClick(View) method. The constructor looks up
 * each id in source, casts the view to the field's declared type and stores it on the activity.
 * For every view that gets a listener, it also keeps its own reference. unbind() reverses both
 * steps: it nulls every activity field, then detaches the listeners through those kept references.
 * The constructor runs once the layout exists, and unbind can succeed only once after that.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;

/**
 * Holds the activity from binding until unbind. A null target also tells unbind that the bindings
 * were already cleared.
 */
public class QuotesActivity_ViewBinding implements Unbinder {
  private QuotesActivity target;
  
  /**
   * This and the following View fields exist only so unbind can remove click listeners after the
   * matching activity fields have been nulled.
   */
  private View linBackView;
  
  private View linCourtView;
  
  private View tvCauseView;
  
  private View linObjectView;
  
  private View btOkView;
  
  private View re1View;
  
  private View re2View;
  
  private View re3View;
  
  /**
   * Each lookup throws an exception naming the field in its description string if the id is absent
   * from source or the view has a different class. A layout change that drops or retypes one of
   * these ids therefore fails here, not later at a null field.
   */
  @UiThread
  public QuotesActivity_ViewBinding(QuotesActivity target, View source) {
    this.target = target;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageButton.class);
    // For clickable views the untyped view is fetched first, so one reference can be cast into the
    // activity field and also kept for unbind.
    View view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    this.linBackView = view;
    // All eight listeners forward to the same target.onClick(v), so the activity must tell the
    // sources apart by v.getId(). The debouncing base class drops taps that arrive before the
    // previous one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCourt = Utils.findRequiredViewAsType(source, R.id.court, "field 'mCourt'", TextView.class);
    target.mTvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'mTvCourt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_court, "field 'mLinCourt' and method 'onClick'");
    target.mLinCourt = Utils.castView(view, R.id.lin_court, "field 'mLinCourt'", LinearLayout.class);
    this.linCourtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_cause, "field 'mTvCause' and method 'onClick'");
    target.mTvCause = Utils.castView(view, R.id.tv_cause, "field 'mTvCause'", TextView.class);
    this.tvCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mObject = Utils.findRequiredViewAsType(source, R.id.object, "field 'mObject'", TextView.class);
    target.mTvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'mTvObject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_object, "field 'mLinObject' and method 'onClick'");
    target.mLinObject = Utils.castView(view, R.id.lin_object, "field 'mLinObject'", LinearLayout.class);
    this.linObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The layout must declare CostMaterialEditText at et_price, otherwise the typed lookup throws.
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", CostMaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    this.btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'mIcon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_1, "field 'mRe1' and method 'onClick'");
    target.mRe1 = Utils.castView(view, R.id.re_1, "field 'mRe1'", RelativeLayout.class);
    this.re1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'mIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_2, "field 'mRe2' and method 'onClick'");
    target.mRe2 = Utils.castView(view, R.id.re_2, "field 'mRe2'", RelativeLayout.class);
    this.re2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mIcon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'mIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_3, "field 'mRe3' and method 'onClick'");
    target.mRe3 = Utils.castView(view, R.id.re_3, "field 'mRe3'", RelativeLayout.class);
    this.re3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mTvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'mTvCompanyNum'", TextView.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'mTvEmptyMsg'", TextView.class);
    target.mLinEmptyData = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'mLinEmptyData'", LinearLayout.class);
    // recycler_view must be a NoScrollRecyclerView in the layout, not a plain RecyclerView, or the
    // typed lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", NoScrollRecyclerView.class);
    target.mNestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'mNestScrollview'", NestedScrollView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and clears the field before anything else, so a second call sees
    // null and throws instead of touching the views again.
    QuotesActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    // After these assignments any QuotesActivity code that runs after unbind sees null views and
    // has to cope with that.
    target.mIvIcon = null;
    target.mLinBack = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mCourt = null;
    target.mTvCourt = null;
    target.mLinCourt = null;
    target.mTvCause = null;
    target.mObject = null;
    target.mTvObject = null;
    target.mLinObject = null;
    target.mEtPrice = null;
    target.mBtOk = null;
    target.mIcon1 = null;
    target.mRe1 = null;
    target.mIcon2 = null;
    target.mRe2 = null;
    target.mIcon3 = null;
    target.mRe3 = null;
    target.mTvCompanyNum = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyMsg = null;
    target.mLinEmptyData = null;
    target.mRecyclerView = null;
    target.mNestScrollview = null;
    // Listeners are removed through the kept references because the activity fields pointing at
    // the same views were already cleared above.
    this.linBackView.setOnClickListener(null);
    this.linBackView = null;
    this.linCourtView.setOnClickListener(null);
    this.linCourtView = null;
    this.tvCauseView.setOnClickListener(null);
    this.tvCauseView = null;
    this.linObjectView.setOnClickListener(null);
    this.linObjectView = null;
    this.btOkView.setOnClickListener(null);
    this.btOkView = null;
    this.re1View.setOnClickListener(null);
    this.re1View = null;
    this.re2View.setOnClickListener(null);
    this.re2View = null;
    this.re3View.setOnClickListener(null);
    this.re3View = null;
  }
}
