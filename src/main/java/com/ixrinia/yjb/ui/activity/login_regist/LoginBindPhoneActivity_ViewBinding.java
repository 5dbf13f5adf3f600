/*
 * Connects LoginBindPhoneActivity to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the matching activity field, and routes clicks on the code label and
 * the bind button to the activity's onClick. unbind reverses this and may run only once.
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

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
    private LoginBindPhoneActivity target;

    private View viewYanzhengma;
    private View viewLogin;

    @UiThread
    public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", MaterialEditText.class);
        target.mEtYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'", MaterialEditText.class);
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, and castView does the same when the view has the wrong type. The view is kept so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_yanzhengma, "field 'mTvYanzhengma' and method 'onClick'");
        target.mTvYanzhengma = Utils.castView(view, R.id.tv_yanzhengma, "field 'mTvYanzhengma'", TextView.class);
        viewYanzhengma = view;
        // ButterKnife's DebouncingOnClickListener drops any click, on any such listener, that
        // arrives before the re-enable posted by the previous click has run, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'mIvRightIcon'", ImageView.class);
        target.mLinCode = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'mLinCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
        target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginBindPhoneActivity target = this.target;
        // A second call throws because the first nulled target. Clearing the fields and listeners
        // stops the views from calling back into the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtPhone = null;
        target.mEtYanzhengma = null;
        target.mTvYanzhengma = null;
        target.mIvRightIcon = null;
        target.mLinCode = null;
        target.mBtLogin = null;
        viewYanzhengma.setOnClickListener(null);
        viewYanzhengma = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
