/*
 * Connects an OrdPayActivity to the views of its inflated layout. The constructor looks up each
 * required view id under source, casts it to the declared widget type and assigns it to the
 * matching activity field. It also wires the back row, the coupon text and the OK button to the
 * activity's single onClick(View) handler. unbind reverses this by nulling each field and
 * detaching those three listeners. The constructor runs on the UI thread before the activity reads
 * any bound field, and unbind can succeed only once.
 */
package com.ixrinia.yjb.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;

public class OrdPayActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null means the bindings were already
     * cleared.
     */
    private OrdPayActivity target;

    /**
     * The three clickable views are held here, apart from the typed fields on the activity, so
     * that unbind can still remove their listeners after the activity fields are nulled.
     */
    private View linBackView;
    private View couponView;
    private View okView;

    /**
     * If any id is missing from source, or its view has an incompatible class, the ButterKnife
     * lookup throws an IllegalStateException that quotes the description string. The layout must
     * therefore contain all these ids with these widget types.
     */
    @UiThread
    public OrdPayActivity_ViewBinding(final OrdPayActivity target, View source) {
        this.target = target;

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageButton.class);
        target.mTvBackText = Utils.findRequiredViewAsType(source, R.id.tv_back_text, "field 'mTvBackText'", TextView.class);
        // Clickable views are found untyped first so the same View can take the listener, then
        // cast for the activity field; the description names both uses so a failed lookup mentions
        // the method too.
        linBackView = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(linBackView, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        // DebouncingOnClickListener drops further clicks until it re-arms on a later main-thread
        // post, so a quick double tap delivers one onClick.
        linBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three clickable views call the same onClick(View), so the activity has to
                // tell them apart by the view it receives.
                target.onClick(view);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvLetterNumber = Utils.findRequiredViewAsType(source, R.id.tv_letter_number, "field 'mTvLetterNumber'", TextView.class);
        target.mBaohanIcon = Utils.findRequiredViewAsType(source, R.id.baohan_icon, "field 'mBaohanIcon'", ImageView.class);
        target.mTvBaohanName = Utils.findRequiredViewAsType(source, R.id.tv_baohan_name, "field 'mTvBaohanName'", TextView.class);
        target.mTvBaohanNum = Utils.findRequiredViewAsType(source, R.id.tv_baohan_num, "field 'mTvBaohanNum'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'mTvRealMoney'", TextView.class);
        couponView = Utils.findRequiredView(source, R.id.tv_coupon, "field 'mTvCoupon' and method 'onClick'");
        target.mTvCoupon = Utils.castView(couponView, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        target.mRbtDelivery1 = Utils.findRequiredViewAsType(source, R.id.rbt_delivery1, "field 'mRbtDelivery1'", RadioButton.class);
        target.mRbtDelivery2 = Utils.findRequiredViewAsType(source, R.id.rbt_delivery2, "field 'mRbtDelivery2'", RadioButton.class);
        // These entry fields must be CostMaterialEditText (or a subclass) in the layout, not plain
        // EditText, or the typed lookup fails.
        target.mEtMailName = Utils.findRequiredViewAsType(source, R.id.et_mail_name, "field 'mEtMailName'", CostMaterialEditText.class);
        target.mEtMailMobile = Utils.findRequiredViewAsType(source, R.id.et_mail_mobile, "field 'mEtMailMobile'", CostMaterialEditText.class);
        target.mEtMailAddress = Utils.findRequiredViewAsType(source, R.id.et_mail_address, "field 'mEtMailAddress'", CostMaterialEditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mLinDelivery2 = Utils.findRequiredViewAsType(source, R.id.lin_delivery2, "field 'mLinDelivery2'", LinearLayout.class);
        target.mRbtInvoice1 = Utils.findRequiredViewAsType(source, R.id.rbt_invoice1, "field 'mRbtInvoice1'", RadioButton.class);
        target.mRbtInvoice2 = Utils.findRequiredViewAsType(source, R.id.rbt_invoice2, "field 'mRbtInvoice2'", RadioButton.class);
        target.mRbtTaitou1 = Utils.findRequiredViewAsType(source, R.id.rbt_taitou_1, "field 'mRbtTaitou1'", RadioButton.class);
        target.mRbtTaitou2 = Utils.findRequiredViewAsType(source, R.id.rbt_taitou_2, "field 'mRbtTaitou2'", RadioButton.class);
        target.mLinTaitouType = Utils.findRequiredViewAsType(source, R.id.lin_taitou_type, "field 'mLinTaitouType'", LinearLayout.class);
        target.mEtTaitou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'mEtTaitou'", CostMaterialEditText.class);
        target.mEtSuihao = Utils.findRequiredViewAsType(source, R.id.et_suihao, "field 'mEtSuihao'", CostMaterialEditText.class);
        target.mLinSuihao = Utils.findRequiredViewAsType(source, R.id.lin_suihao, "field 'mLinSuihao'", LinearLayout.class);
        target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", CostMaterialEditText.class);
        target.mEtBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'mEtBankNumber'", CostMaterialEditText.class);
        target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", CostMaterialEditText.class);
        target.mEtBankMoblie = Utils.findRequiredViewAsType(source, R.id.et_bank_moblie, "field 'mEtBankMoblie'", CostMaterialEditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", CostMaterialEditText.class);
        target.mLinInvoice2 = Utils.findRequiredViewAsType(source, R.id.lin_invoice2, "field 'mLinInvoice2'", LinearLayout.class);
        target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvPayDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_des, "field 'mTvPayDes'", TextView.class);
        // The OK button is bound last, so a failure at any lookup leaves the fields assigned
        // before it already set on the activity.
        okView = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
        target.mBtOk = Utils.castView(okView, R.id.bt_ok, "field 'mBtOk'", Button.class);
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before anything else, so a second
        // call hits the null check and throws instead of clearing twice.
        OrdPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, reading any bound field on the activity gives null, so code that runs after
        // unbind must not touch them.
        target.mIvImg = null;
        target.mTvBackText = null;
        target.mLinBack = null;
        target.mTvTitle = null;
        target.mTvRightText = null;
        target.mToolbar = null;
        target.mTvLetterNumber = null;
        target.mBaohanIcon = null;
        target.mTvBaohanName = null;
        target.mTvBaohanNum = null;
        target.mTvPrice = null;
        target.mTvRealMoney = null;
        target.mTvCoupon = null;
        target.mTvIntegral = null;
        target.mRbtDelivery1 = null;
        target.mRbtDelivery2 = null;
        target.mEtMailName = null;
        target.mEtMailMobile = null;
        target.mEtMailAddress = null;
        target.mEtRemark = null;
        target.mLinDelivery2 = null;
        target.mRbtInvoice1 = null;
        target.mRbtInvoice2 = null;
        target.mRbtTaitou1 = null;
        target.mRbtTaitou2 = null;
        target.mLinTaitouType = null;
        target.mEtTaitou = null;
        target.mEtSuihao = null;
        target.mLinSuihao = null;
        target.mEtBank = null;
        target.mEtBankNumber = null;
        target.mEtBankName = null;
        target.mEtBankMoblie = null;
        target.mEtAddress = null;
        target.mLinInvoice2 = null;
        target.mTvPayMoney = null;
        target.mTvPayDes = null;
        target.mBtOk = null;

        // Each anonymous listener captures the final target parameter, so removing the listeners
        // stops a view that outlives the binding from keeping the activity reachable.
        linBackView.setOnClickListener(null);
        linBackView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
