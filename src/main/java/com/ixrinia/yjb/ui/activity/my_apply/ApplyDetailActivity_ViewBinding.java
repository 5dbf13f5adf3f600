/*
 * Connects an ApplyDetailActivity to the views of its layout, and later detaches it. The
 * constructor looks up each view by resource id under the given source view, checks its type, and
 * stores it in a field of the activity. Fourteen of those views also get a debouncing click
 * listener, and every one of them forwards to the activity's single onViewClicked method. The same
 * fourteen views are also kept in this object's own fields, so unbind can remove their listeners
 * after it has nulled the activity's fields. The constructor runs once on the UI thread before the
 * activity reads those fields, and unbind may succeed only once afterwards.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.NoScrollGridView;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;

/**
 * Implements Unbinder, so whoever creates this object can keep it and call unbind when the views
 * should be released. Between construction and unbind it is the only place that remembers which
 * activity was bound.
 */
public class ApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null is how a second unbind call is
   * detected and rejected.
   */
  private ApplyDetailActivity target;

  /**
   * Raw View references, one for each view that got a click listener. Each points to the same
   * object as the matching activity field, but these survive unbind's nulling of those fields, so
   * the listeners can still be cleared afterwards.
   */
  private View viewLinBack;

  private View viewTvMore;

  private View viewIvFapiao;

  private View viewIvHint;

  private View viewIvOpen;

  private View viewTvSee1;

  private View viewTvSee2;

  private View viewTvSee3;

  private View viewTvSee4;

  private View viewTvSee5;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTvTuikuan;

  /**
   * Searches source for every view id. Each lookup throws with the quoted field description when
   * the id is absent under source or the view has a different class. So a layout change that drops
   * or retypes one of these views fails here at binding time, not later as a null or a
   * ClassCastException inside the activity.
   */
  @UiThread
  public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view. The view is fetched untyped first, so the
    // same object can be cast for the activity field and also kept as a plain View for the
    // listener and for unbind.
    View view;
    // Views without a click handler are found and type-checked in one call. The quoted string only
    // feeds the error message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageButton.class);
    target.mTvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'mTvBackText'", TextView.class);
    // The description names both the field and the click method, so an error for a missing
    // lin_back reports that both bindings depend on it.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onViewClicked'");
    target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener drops a click that comes too soon after one it already passed on, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this one method with the clicked view as v. onViewClicked
        // therefore has to tell the sources apart by v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    // Same clickable pattern as lin_back: find untyped, cast into the field, keep the raw view,
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinStatus = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'mLinStatus'", LinearLayout.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    // iv_fapiao must be an ImageView in the layout, or castView throws. Its clicks also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_fapiao, "field 'mIvFapiao' and method 'onViewClicked'");
    target.mIvFapiao = Utils.castView(view, R.id.iv_fapiao, "field 'mIvFapiao'", ImageView.class);
    viewIvFapiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinMoney = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'mLinMoney'", LinearLayout.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mBaohanIcon = Utils.findRequiredViewAsType(source, R.id.baohan_icon, "field 'mBaohanIcon'", ImageView.class);
    target.mTvBaohanName = Utils.findRequiredViewAsType(source, R.id.tv_baohan_name, "field 'mTvBaohanName'", TextView.class);
    target.mTvBaohanNum = Utils.findRequiredViewAsType(source, R.id.tv_baohan_num, "field 'mTvBaohanNum'", TextView.class);
    // iv_hint follows the same pattern. It is one of the fourteen views whose listener unbind
    // removes through viewIvHint.
    view = Utils.findRequiredView(source, R.id.iv_hint, "field 'mIvHint' and method 'onViewClicked'");
    target.mIvHint = Utils.castView(view, R.id.iv_hint, "field 'mIvHint'", ImageView.class);
    viewIvHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvUploadType = Utils.findRequiredViewAsType(source, R.id.tv_upload_type, "field 'mTvUploadType'", TextView.class);
    target.mTvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'mTvCourt'", TextView.class);
    target.mTvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'mTvObject'", TextView.class);
    target.mTvPreservationAmount = Utils.findRequiredViewAsType(source, R.id.tv_preservation_amount, "field 'mTvPreservationAmount'", TextView.class);
    target.mTvActualRate = Utils.findRequiredViewAsType(source, R.id.tv_actual_rate, "field 'mTvActualRate'", TextView.class);
    // lin_content_detail is only stored, not made clickable, so it gets no listener and no kept
    // reference here.
    target.mLinContentDetail = Utils.findRequiredViewAsType(source, R.id.lin_content_detail, "field 'mLinContentDetail'", LinearLayout.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    // The type check is against the custom NoScrollRecyclerView class. The layout must declare
    // that exact class or a subclass of it, because a plain RecyclerView would fail the cast.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", NoScrollRecyclerView.class);
    // iv_open is clickable and bound like the others.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onViewClicked'");
    target.mIvOpen = Utils.castView(view, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    viewIvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Five parallel groups follow, one per number from 1 to 5. Each has a file-count TextView, a
    // clickable tv_see view, an icon, and a grid. Only the tv_see views receive listeners.
    target.mTvFileCount1 = Utils.findRequiredViewAsType(source, R.id.tv_file_count1, "field 'mTvFileCount1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_1, "field 'mTvSee1' and method 'onViewClicked'");
    target.mTvSee1 = Utils.castView(view, R.id.tv_see_1, "field 'mTvSee1'", TextView.class);
    viewTvSee1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'mIvIcon1'", ImageView.class);
    // Checked against NoScrollGridView despite the rv prefix in the name.
    target.mRv401 = Utils.findRequiredViewAsType(source, R.id.rv_401, "field 'mRv401'", NoScrollGridView.class);
    target.mTvFileCount2 = Utils.findRequiredViewAsType(source, R.id.tv_file_count2, "field 'mTvFileCount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_2, "field 'mTvSee2' and method 'onViewClicked'");
    target.mTvSee2 = Utils.castView(view, R.id.tv_see_2, "field 'mTvSee2'", TextView.class);
    viewTvSee2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'mIvIcon2'", ImageView.class);
    target.mRv402 = Utils.findRequiredViewAsType(source, R.id.rv_402, "field 'mRv402'", NoScrollGridView.class);
    target.mTvFileCount3 = Utils.findRequiredViewAsType(source, R.id.tv_file_count3, "field 'mTvFileCount3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_3, "field 'mTvSee3' and method 'onViewClicked'");
    target.mTvSee3 = Utils.castView(view, R.id.tv_see_3, "field 'mTvSee3'", TextView.class);
    viewTvSee3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_3, "field 'mIvIcon3'", ImageView.class);
    target.mRv403 = Utils.findRequiredViewAsType(source, R.id.rv_403, "field 'mRv403'", NoScrollGridView.class);
    target.mTvFileCount4 = Utils.findRequiredViewAsType(source, R.id.tv_file_count4, "field 'mTvFileCount4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_4, "field 'mTvSee4' and method 'onViewClicked'");
    target.mTvSee4 = Utils.castView(view, R.id.tv_see_4, "field 'mTvSee4'", TextView.class);
    viewTvSee4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon_4, "field 'mIvIcon4'", ImageView.class);
    target.mRv404 = Utils.findRequiredViewAsType(source, R.id.rv_404, "field 'mRv404'", NoScrollGridView.class);
    target.mTvFileCount5 = Utils.findRequiredViewAsType(source, R.id.tv_file_count5, "field 'mTvFileCount5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_5, "field 'mTvSee5' and method 'onViewClicked'");
    target.mTvSee5 = Utils.castView(view, R.id.tv_see_5, "field 'mTvSee5'", TextView.class);
    viewTvSee5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon_5, "field 'mIvIcon5'", ImageView.class);
    // The fifth group's grid is bound to rv_other rather than a numbered id, but it is checked
    // against the same NoScrollGridView type.
    target.mRvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'mRvOther'", NoScrollGridView.class);
    target.mLinContentFile = Utils.findRequiredViewAsType(source, R.id.lin_content_file, "field 'mLinContentFile'", LinearLayout.class);
    // The scroll container is checked against the support library NestedScrollView class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // tv_1, tv_2 and tv_3 are clickable. Their paired iv_1, iv_2 and iv_3 images are bound only as
    // fields.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv_3, "field 'mTv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
    // tv_tuikuan is the last clickable view. Its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'mTvTuikuan' and method 'onViewClicked'");
    target.mTvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'mTvTuikuan'", TextView.class);
    viewTvTuikuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinBt = Utils.findRequiredViewAsType(source, R.id.lin_bt, "field 'mLinBt'", LinearLayout.class);
    // Last lookup. Once the constructor returns, every field listed in unbind is non-null in the
    // activity.
    target.mTvUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_hint, "field 'mTvUploadHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local, so the field can be cleared before the work below.
    ApplyDetailActivity target = this.target;
    // A second call finds target null and throws, instead of silently running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object no longer refers to the activity even if a later step throws.
    // Any further unbind call then fails fast.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Activity code that reads
    // these fields after unbind sees null.
    target.mIvImg = null;
    target.mTvBackText = null;
    target.mLinBack = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mToolbar = null;
    target.mTvStatus = null;
    target.mTvCreateTime = null;
    target.mTvDes = null;
    target.mTvMore = null;
    target.mLinStatus = null;
    target.mTvPayMoney = null;
    target.mIvFapiao = null;
    target.mLinMoney = null;
    target.mTvOrderNumber = null;
    target.mIvIcon = null;
    target.mTvCompanyName = null;
    target.mBaohanIcon = null;
    target.mTvBaohanName = null;
    target.mTvBaohanNum = null;
    target.mIvHint = null;
    target.mTvPrice = null;
    target.mTvUploadType = null;
    target.mTvCourt = null;
    target.mTvObject = null;
    target.mTvPreservationAmount = null;
    target.mTvActualRate = null;
    target.mLinContentDetail = null;
    target.mInfo = null;
    target.mRecyclerview = null;
    target.mIvOpen = null;
    target.mTvFileCount1 = null;
    target.mTvSee1 = null;
    target.mIvIcon1 = null;
    target.mRv401 = null;
    target.mTvFileCount2 = null;
    target.mTvSee2 = null;
    target.mIvIcon2 = null;
    target.mRv402 = null;
    target.mTvFileCount3 = null;
    target.mTvSee3 = null;
    target.mIvIcon3 = null;
    target.mRv403 = null;
    target.mTvFileCount4 = null;
    target.mTvSee4 = null;
    target.mIvIcon4 = null;
    target.mRv404 = null;
    target.mTvFileCount5 = null;
    target.mTvSee5 = null;
    target.mIvIcon5 = null;
    target.mRvOther = null;
    target.mLinContentFile = null;
    target.mScrollView = null;
    target.mTv1 = null;
    target.mIv1 = null;
    target.mTv2 = null;
    target.mIv2 = null;
    target.mTv3 = null;
    target.mIv3 = null;
    target.mTvTuikuan = null;
    target.mLinBt = null;
    target.mTvUploadHint = null;

    // Listeners are removed through the views kept here, because the activity's fields are already
    // null. Each anonymous listener captured target, so clearing it also stops the view from
    // holding the activity.
    viewLinBack.setOnClickListener(null);
    // Dropping the kept reference means this binding object no longer holds the view either.
    viewLinBack = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvFapiao.setOnClickListener(null);
    viewIvFapiao = null;
    viewIvHint.setOnClickListener(null);
    viewIvHint = null;
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
    // The five tv_see views are cleared in the same order they were bound.
    viewTvSee1.setOnClickListener(null);
    viewTvSee1 = null;
    viewTvSee2.setOnClickListener(null);
    viewTvSee2 = null;
    viewTvSee3.setOnClickListener(null);
    viewTvSee3 = null;
    viewTvSee4.setOnClickListener(null);
    viewTvSee4 = null;
    viewTvSee5.setOnClickListener(null);
    viewTvSee5 = null;
    // The tv_1, tv_2 and tv_3 listeners are removed the same way.
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    // Final listener removal. After this, neither the activity nor any of its views are referenced
    // by this object.
    viewTvTuikuan.setOnClickListener(null);
    viewTvTuikuan = null;
  }
}
