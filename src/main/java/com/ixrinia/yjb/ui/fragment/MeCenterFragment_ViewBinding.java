/*
 * Connects a MeCenterFragment to its inflated layout. The constructor finds each required view
 * under the given root by id, casts it to the type of the matching fragment field and stores it
 * there. It also attaches a debouncing click listener to fourteen of those views, and every
 * listener forwards the tap to the fragment's single onClick(View). The clickable views are also
 * kept in this object's own fields so unbind can later detach those listeners. Construction
 * happens on the UI thread after inflation, and unbind is called once when the fragment's view
 * goes away.
 */
package com.ixrinia.yjb.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MeCenterFragment target;

  /**
   * This and the following View fields hold only the clickable views. unbind nulls the fragment's
   * own fields first, so it needs these references to remove the listeners afterwards.
   */
  private View viewCivImg;

  private View viewTvLogin;

  private View viewLinMsg;

  private View viewLinWallet;

  private View viewLinIntegral;

  private View viewLinCoupon;

  private View viewLinSet;

  private View viewLinFeedback;

  private View viewLinKefu;

  private View viewTvApplyAll;

  private View viewReApply1;

  private View viewReApply2;

  private View viewReApply3;

  private View viewReApply4;

  /**
   * source is the root of the inflated layout, and every lookup searches below it. Any id missing
   * from the layout, or a view of the wrong type, makes that lookup throw an IllegalStateException
   * whose message includes the description string, e.g. "field 'mCivImg' and method 'onClick'".
   */
  @UiThread
  public MeCenterFragment_ViewBinding(final MeCenterFragment target, View source) {
    this.target = target;

    // Reused temporary for each clickable view. It is looked up untyped first so the same
    // reference can be cast into the fragment field and also saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.civ_img, "field 'mCivImg' and method 'onClick'");
    target.mCivImg = Utils.castView(view, R.id.civ_img, "field 'mCivImg'", CircleImageView.class);
    viewCivImg = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    // DebouncingOnClickListener ignores a tap on any bound view that arrives before the main
    // thread re-enables clicks after the previous tap, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    // They are not kept here because no listener has to be removed from them.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMsgIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg_icon, "field 'mIvMsgIcon'", ImageView.class);
    target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_msg, "field 'mLinMsg' and method 'onClick'");
    target.mLinMsg = Utils.castView(view, R.id.lin_msg, "field 'mLinMsg'", LinearLayout.class);
    viewLinMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'mContent1'", RelativeLayout.class);
    // mView is bound without a cast, so any view type under that id is accepted into a plain View
    // field.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wallet, "field 'mLinWallet' and method 'onClick'");
    target.mLinWallet = Utils.castView(view, R.id.lin_wallet, "field 'mLinWallet'", LinearLayout.class);
    viewLinWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_integral, "field 'mLinIntegral' and method 'onClick'");
    target.mLinIntegral = Utils.castView(view, R.id.lin_integral, "field 'mLinIntegral'", LinearLayout.class);
    viewLinIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_Coupon_num, "field 'mTvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_Coupon, "field 'mLinCoupon' and method 'onClick'");
    target.mLinCoupon = Utils.castView(view, R.id.lin_Coupon, "field 'mLinCoupon'", LinearLayout.class);
    viewLinCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_set, "field 'mLinSet' and method 'onClick'");
    target.mLinSet = Utils.castView(view, R.id.lin_set, "field 'mLinSet'", LinearLayout.class);
    viewLinSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_feedback, "field 'mLinFeedback' and method 'onClick'");
    target.mLinFeedback = Utils.castView(view, R.id.lin_feedback, "field 'mLinFeedback'", LinearLayout.class);
    viewLinFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvKefuNum = Utils.findRequiredViewAsType(source, R.id.tv_kefu_num, "field 'mTvKefuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_kefu, "field 'mLinKefu' and method 'onClick'");
    target.mLinKefu = Utils.castView(view, R.id.lin_kefu, "field 'mLinKefu'", LinearLayout.class);
    viewLinKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like every other clickable view, this one forwards to the same onClick, so the fragment can
    // tell the taps apart only through the View argument it receives.
    view = Utils.findRequiredView(source, R.id.tv_apply_all, "field 'mTvApplyAll' and method 'onClick'");
    target.mTvApplyAll = Utils.castView(view, R.id.tv_apply_all, "field 'mTvApplyAll'", TextView.class);
    viewTvApplyAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of the four apply groups binds an icon and a count as plain lookups. The enclosing
    // RelativeLayout, not the icon or the count, carries the click listener.
    target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'mIcon1'", AppCompatImageView.class);
    target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'mTvNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_apply1, "field 'mReApply1' and method 'onClick'");
    target.mReApply1 = Utils.castView(view, R.id.re_apply1, "field 'mReApply1'", RelativeLayout.class);
    viewReApply1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'mIcon2'", AppCompatImageView.class);
    target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'mTvNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_apply2, "field 'mReApply2' and method 'onClick'");
    target.mReApply2 = Utils.castView(view, R.id.re_apply2, "field 'mReApply2'", RelativeLayout.class);
    viewReApply2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIcon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'mIcon3'", AppCompatImageView.class);
    target.mTvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'mTvNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_apply3, "field 'mReApply3' and method 'onClick'");
    target.mReApply3 = Utils.castView(view, R.id.re_apply3, "field 'mReApply3'", RelativeLayout.class);
    viewReApply3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIcon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'mIcon4'", AppCompatImageView.class);
    target.mTvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'mTvNum4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_apply4, "field 'mReApply4' and method 'onClick'");
    target.mReApply4 = Utils.castView(view, R.id.re_apply4, "field 'mReApply4'", RelativeLayout.class);
    viewReApply4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding. A lookup failure anywhere in this constructor throws after the earlier fields
    // have already been assigned, leaving the fragment partly bound with no binding object to
    // unbind.
    target.mReContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'mReContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so any later call fails the null check
    // above.
    this.target = null;

    // Drops the fragment's references to the view tree, so the fragment does not keep those views
    // reachable. Fragment code that reads these fields after this point sees null.
    target.mCivImg = null;
    target.mTvName = null;
    target.mTvLogin = null;
    target.mIvMsgIcon = null;
    target.mTvMsgNum = null;
    target.mLinMsg = null;
    target.mContent1 = null;
    target.mView = null;
    target.mTvMoney = null;
    target.mLinWallet = null;
    target.mTvIntegral = null;
    target.mLinIntegral = null;
    target.mTvCouponNum = null;
    target.mLinCoupon = null;
    target.mLinSet = null;
    target.mLinFeedback = null;
    target.mTvKefuNum = null;
    target.mLinKefu = null;
    target.mTvApplyAll = null;
    target.mIcon1 = null;
    target.mTvNum1 = null;
    target.mReApply1 = null;
    target.mIcon2 = null;
    target.mTvNum2 = null;
    target.mReApply2 = null;
    target.mIcon3 = null;
    target.mTvNum3 = null;
    target.mReApply3 = null;
    target.mIcon4 = null;
    target.mTvNum4 = null;
    target.mReApply4 = null;
    target.mReContent = null;

    // Each listener holds the fragment, so removing the listeners stops the view tree from keeping
    // the fragment reachable. The saved references are then nulled so this binding no longer holds
    // the views either.
    viewCivImg.setOnClickListener(null);
    viewCivImg = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewLinMsg.setOnClickListener(null);
    viewLinMsg = null;
    viewLinWallet.setOnClickListener(null);
    viewLinWallet = null;
    viewLinIntegral.setOnClickListener(null);
    viewLinIntegral = null;
    viewLinCoupon.setOnClickListener(null);
    viewLinCoupon = null;
    viewLinSet.setOnClickListener(null);
    viewLinSet = null;
    viewLinFeedback.setOnClickListener(null);
    viewLinFeedback = null;
    viewLinKefu.setOnClickListener(null);
    viewLinKefu = null;
    viewTvApplyAll.setOnClickListener(null);
    viewTvApplyAll = null;
    viewReApply1.setOnClickListener(null);
    viewReApply1 = null;
    viewReApply2.setOnClickListener(null);
    viewReApply2 = null;
    viewReApply3.setOnClickListener(null);
    viewReApply3 = null;
    viewReApply4.setOnClickListener(null);
    viewReApply4 = null;
  }
}
