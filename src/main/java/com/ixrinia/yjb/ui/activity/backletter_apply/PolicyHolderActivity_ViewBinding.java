/*
 * Binds the views of a PolicyHolderActivity layout to the activity's fields and wires six of them
 * to the activity's single onClick handler, then undoes all of it on unbind. The constructor looks
 * each view up by id under a given root, casts it to the field's type and stores it on the
 * activity; views that get a listener are also kept in this object's own fields. unbind nulls the
 * activity's fields, detaches the six listeners and drops the activity reference, so it must
 * follow the constructor and may run only once.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.ixrinia.yjb.ui.costumview.BubbleLayout;
import com.ixrinia.yjb.ui.costumview.ImaginaryLineView;
import com.ixrinia.yjb.ui.costumview.NoScrollGridView;
import com.ixrinia.yjb.ui.costumview.NoScrollRecyclerView;

public class PolicyHolderActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; set in the constructor and nulled by unbind, where a null
     * value marks the bindings as already cleared.
     */
    private PolicyHolderActivity target;

    /**
     * Each of these holds a view that was given a click listener, so unbind can still reach it
     * after the matching activity field has been nulled.
     */
    private View viewLinBack;
    private View viewBtOk;

    private View viewIvSpread2;
    private View viewIvAdd;
    private View viewLinAdd;
    private View viewIvSpread1;
    /**
     * Must run on the main thread. Lookups run in order against source, which must contain every
     * id used here; the first missing id or wrong type stops binding with an exception, leaving
     * earlier fields set and later ones untouched.
     */
    @UiThread
    public PolicyHolderActivity_ViewBinding(final PolicyHolderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view is of another class, so a layout change fails here rather than as a
        // later NullPointerException.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageButton.class);
        // Clickable views are first looked up as a plain View so the same object can be both cast
        // into the field and given a listener; the description names the method as well, for the
        // error message.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onClick'");
        target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        viewLinBack = view;
        // DebouncingOnClickListener ignores further clicks, on any debounced view, until a
        // runnable it posts to the main thread re-enables them, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on unchanged, since it is the only thing that tells
                // the six sources apart. The listener captures the constructor parameter target,
                // so it keeps the activity reachable until unbind removes it.
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", ImaginaryLineView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mLin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'mLin'", LinearLayout.class);
        target.mTvFeilv = Utils.findRequiredViewAsType(source, R.id.tv_feilv, "field 'mTvFeilv'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mLin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'mLin1'", LinearLayout.class);
        target.mTvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'mTvCourt'", TextView.class);
        target.mTvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'mTvObject'", TextView.class);
        target.mTvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'mTvProPrice'", TextView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        // iv_add and lin_add each get their own listener, so a tap on either one reaches onClick
        // with a different view.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
        target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_add, "field 'mLinAdd' and method 'onClick'");
        target.mLinAdd = Utils.castView(view, R.id.lin_add, "field 'mLinAdd'", LinearLayout.class);
        viewLinAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Custom view classes are checked the same way; a layout that uses a plain RecyclerView or
        // GridView for these ids fails the cast.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", NoScrollRecyclerView.class);
        target.mRbtUpload1 = Utils.findRequiredViewAsType(source, R.id.rbt_upload_1, "field 'mRbtUpload1'", RadioButton.class);
        target.mRbtUpload2 = Utils.findRequiredViewAsType(source, R.id.rbt_upload_2, "field 'mRbtUpload2'", RadioButton.class);
        target.mGridview401 = Utils.findRequiredViewAsType(source, R.id.gridview_401, "field 'mGridview401'", NoScrollGridView.class);
        target.mGridview402 = Utils.findRequiredViewAsType(source, R.id.gridview_402, "field 'mGridview402'", NoScrollGridView.class);
        target.mGridview403 = Utils.findRequiredViewAsType(source, R.id.gridview_403, "field 'mGridview403'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_spread1, "field 'mIvSpread1' and method 'onClick'");
        target.mIvSpread1 = Utils.castView(view, R.id.iv_spread1, "field 'mIvSpread1'", ImageView.class);
        viewIvSpread1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGridview404 = Utils.findRequiredViewAsType(source, R.id.gridview_404, "field 'mGridview404'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_spread2, "field 'mIvSpread2' and method 'onClick'");
        target.mIvSpread2 = Utils.castView(view, R.id.iv_spread2, "field 'mIvSpread2'", ImageView.class);
        viewIvSpread2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGridviewOther = Utils.findRequiredViewAsType(source, R.id.gridview_other, "field 'mGridviewOther'", NoScrollGridView.class);
        target.mLinContent1 = Utils.findRequiredViewAsType(source, R.id.lin_content_1, "field 'mLinContent1'", LinearLayout.class);
        target.mBubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubble_layout, "field 'mBubbleLayout'", BubbleLayout.class);
        target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'mTvHint1'", TextView.class);
        target.mEtMobile2 = Utils.findRequiredViewAsType(source, R.id.et_mobile2, "field 'mEtMobile2'", EditText.class);
        target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'mTvHint2'", TextView.class);
        target.mEtWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtWechat'", EditText.class);
        target.mTvHint3 = Utils.findRequiredViewAsType(source, R.id.tv_hint3, "field 'mTvHint3'", TextView.class);
        target.mEtQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mEtQq'", EditText.class);
        target.mLinContent2 = Utils.findRequiredViewAsType(source, R.id.lin_content_2, "field 'mLinContent2'", LinearLayout.class);
        // The confirm button is the sixth and last view wired to onClick.
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
        target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
        viewBtOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Being the last lookup, a missing scroll_view id only fails after all six listeners are
        // attached.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    }

    /**
     * Any subclass that overrides unbind has to call this version, or the listeners and field
     * references stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        PolicyHolderActivity target = this.target;
        // A second call to unbind, or one after a failed clear, throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind hits the check above, while the
        // local copy is still used for the work below.
        this.target = null;

        // After this, any use of these fields by the activity, such as reading mEtQq in a late
        // callback, gives a NullPointerException rather than touching a detached view.
        target.mIvIcon = null;
        target.mLinBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mIvLogo = null;
        target.mView = null;
        target.mTvCompanyName = null;
        target.mLin = null;
        target.mTvFeilv = null;
        target.mTvTime = null;
        target.mHour = null;
        target.mTvPrice = null;
        target.mLin1 = null;
        target.mTvCourt = null;
        target.mTvObject = null;
        target.mTvProPrice = null;
        target.mInfo = null;
        target.mTvDes = null;
        target.mIvAdd = null;
        target.mLinAdd = null;
        target.mRecyclerview = null;
        target.mRbtUpload1 = null;
        target.mRbtUpload2 = null;
        target.mGridview401 = null;
        target.mGridview402 = null;
        target.mGridview403 = null;
        target.mIvSpread1 = null;
        target.mGridview404 = null;
        target.mIvSpread2 = null;
        target.mGridviewOther = null;
        target.mLinContent1 = null;
        target.mBubbleLayout = null;
        target.mTvHint1 = null;
        target.mEtMobile2 = null;
        target.mTvHint2 = null;
        target.mEtWechat = null;
        target.mTvHint3 = null;
        target.mEtQq = null;
        target.mLinContent2 = null;
        target.mBtOk = null;
        target.mScrollView = null;

        // Listeners are removed through the saved views because the activity's fields are already
        // null here; this also drops each listener's captured reference to the activity.
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewLinAdd.setOnClickListener(null);
        viewLinAdd = null;
        viewIvSpread1.setOnClickListener(null);
        viewIvSpread1 = null;
        viewIvSpread2.setOnClickListener(null);
        viewIvSpread2 = null;
        viewBtOk.setOnClickListener(null);
        viewBtOk = null;
    }
}
