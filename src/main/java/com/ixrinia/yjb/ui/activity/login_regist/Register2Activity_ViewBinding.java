/*
 * Connects Register2Activity to its inflated layout. The constructor looks up eleven required
 * views by id and assigns each to its field. It attaches click listeners to the six views the
 * activity handles, all forwarding to onViewClicked, where the view id picks the action. unbind
 * clears the fields, detaches those six listeners and can run once.
 */
package com.ixrinia.yjb.ui.activity.login_regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ixrinia.yjb.R;

public class Register2Activity_ViewBinding implements Unbinder {

    private Register2Activity target;

    /**
     * Each clickable view is kept in its own field so unbind can remove its listener.
     */
    private View viewLinBack;
    private View viewIvSee;
    private View viewTvYanzhengma;
    private View viewBtNext;
    private View viewTvRemima;
    private View viewTvLogin;

    @UiThread
    public Register2Activity_ViewBinding(final Register2Activity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException with this description if the id is
        // missing, and castView throws likewise if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'mLinBack' and method 'onViewClicked'");
        target.mLinBack = Utils.castView(view, R.id.lin_back, "field 'mLinBack'", LinearLayout.class);
        viewLinBack = view;
        // The debouncing listener drops a click that arrives before the re-enable posted by the
        // previous click has run; onViewClicked then applies its own ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click target use findRequiredViewAsType, which finds and casts in one
        // call.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MaterialEditText.class);
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_see, "field 'mIvSee' and method 'onViewClicked'");
        target.mIvSee = Utils.castView(view, R.id.iv_see, "field 'mIvSee'", ImageView.class);
        viewIvSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'", MaterialEditText.class);
        // Clicks on the code label reach onViewClicked, which marks the code as sent and asks for
        // it through submit(1).
        view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'mTvYanzhengma' and method 'onViewClicked'");
        target.mTvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'mTvYanzhengma'", TextView.class);
        viewTvYanzhengma = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks here lead to submit(2), the validated registration request.
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
        target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
        viewBtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This and the tv_login binding below open other screens from onViewClicked rather than
        // submitting anything.
        view = Utils.findRequiredView(source, R.id.tv_remima, "field 'mTvRemima' and method 'onViewClicked'");
        target.mTvRemima = Utils.castView(view, R.id.tv_remima, "field 'mTvRemima'", TextView.class);
        viewTvRemima = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Register2Activity target = this.target;
        // A second unbind throws because target is already null. After clearing, taps no longer
        // reach the activity, and the countdown handler finds mTvYanzhengma null and skips its
        // updates.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLinBack = null;
        target.mTvTitle = null;
        target.mEtPhone = null;
        target.mIvSelect = null;
        target.mEtPassword = null;
        target.mIvSee = null;
        target.mEtYanzhengma = null;
        target.mTvYanzhengma = null;
        target.mBtNext = null;
        target.mTvRemima = null;
        target.mTvLogin = null;
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewIvSee.setOnClickListener(null);
        viewIvSee = null;
        viewTvYanzhengma.setOnClickListener(null);
        viewTvYanzhengma = null;
        viewBtNext.setOnClickListener(null);
        viewBtNext = null;
        viewTvRemima.setOnClickListener(null);
        viewTvRemima = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
    }
}
