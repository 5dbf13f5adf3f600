/*
 * ButterKnife binding for PolicyHolderEditActivity. The constructor finds every annotated view in
 * the inflated source view, stores it in the activity's fields, and sends clicks on the back
 * layout and the OK button to the activity's onClick. unbind undoes all of this and may run only
 * once per binding; a second call throws.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.CostMaterialEditText;

public class PolicyHolderEditActivity_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind; null marks the binding as already released.
     */
    private PolicyHolderEditActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View linBackView;
    private View okButtonView;
    @UiThread
    public PolicyHolderEditActivity_ViewBinding(final PolicyHolderEditActivity target, View source) {
        this.target = target;
        // The findRequired helpers throw when the id is missing from the layout or the view has
        // the wrong type, and the message names the field.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageButton.class);
        View view;
        // One lookup serves both the mLinBack field and the click listener, which is why the
        // description names the field and the method.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        linBackView = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before the first one is
        // handled, then passes the view to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRbt1 = Utils.findRequiredViewAsType(source, R.id.rbt_1, "field 'mRbt1'", RadioButton.class);
        target.mRbt2 = Utils.findRequiredViewAsType(source, R.id.rbt_2, "field 'mRbt2'", RadioButton.class);
        target.mEtName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'mEtName1'", CostMaterialEditText.class);
        target.mEtCertNo1 = Utils.findRequiredViewAsType(source, R.id.et_cert_no1, "field 'mEtCertNo1'", CostMaterialEditText.class);
        target.mEtMobile1 = Utils.findRequiredViewAsType(source, R.id.et_mobile1, "field 'mEtMobile1'", CostMaterialEditText.class);
        target.mLinContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content1, "field 'mLinContent1'", LinearLayout.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", CostMaterialEditText.class);
        target.mEtCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'mEtCreditCode'", CostMaterialEditText.class);
        target.mEtName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'mEtName2'", CostMaterialEditText.class);
        target.mEtCertNo2 = Utils.findRequiredViewAsType(source, R.id.et_cert_no2, "field 'mEtCertNo2'", CostMaterialEditText.class);
        target.mEtMobile2 = Utils.findRequiredViewAsType(source, R.id.et_mobile2, "field 'mEtMobile2'", CostMaterialEditText.class);
        target.mLinContent2 = Utils.findRequiredViewAsType(source, R.id.lin_content2, "field 'mLinContent2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
        target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
        okButtonView = view;
        // The OK button is wired the same way as the back layout.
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
        PolicyHolderEditActivity target = this.target;
        // Guards against a second unbind, which would otherwise find the fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All view fields are set to null so the activity no longer refers to the released views.
        target.mIvIcon = null;
        target.mLinBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mRbt1 = null;
        target.mRbt2 = null;
        target.mEtName1 = null;
        target.mEtCertNo1 = null;
        target.mEtMobile1 = null;
        target.mLinContent1 = null;
        target.mEtCompanyName = null;
        target.mEtCreditCode = null;
        target.mEtName2 = null;
        target.mEtCertNo2 = null;
        target.mEtMobile2 = null;
        target.mLinContent2 = null;
        target.mBtOk = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        linBackView.setOnClickListener(null);
        linBackView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
