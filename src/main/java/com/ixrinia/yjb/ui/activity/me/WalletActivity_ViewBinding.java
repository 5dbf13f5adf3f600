/*
 * Connects WalletActivity's annotated fields to views in the inflated layout and forwards clicks
 * to its onClick(View). The constructor looks each view up by id in source; a missing id throws
 * with the description string naming the field. Four views also get a debouncing listener that
 * passes the clicked view on, so the activity can switch on its id. unbind clears every field and
 * listener and can be called only once.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;

public class WalletActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private WalletActivity target;

    /**
     * These keep the clickable views so unbind can remove their listeners after the activity
     * fields are already nulled.
     */
    private View viewTixian;
    private View viewChongzhi;
    private View viewLinContent1;
    private View viewLinContent2;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException if the layout lacks this id, so the layout
        // and the fields must stay in step.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);

        // The view is looked up once and then cast, because the same view serves as both a field
        // and a click source.
        View tixian = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvTixian' and method 'onClick'");
        target.mTvTixian = Utils.castView(tixian, R.id.tv_tixian, "field 'mTvTixian'", TextView.class);
        viewTixian = tixian;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before its shared
        // reset is posted back on the main thread.
        tixian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // The clicked view is passed on so WalletActivity.onClick can tell the four views
                // apart by id.
                target.onClick(clickView);
            }
        });

        View chongzhi = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'mTvChongzhi' and method 'onClick'");
        target.mTvChongzhi = Utils.castView(chongzhi, R.id.tv_chongzhi, "field 'mTvChongzhi'", TextView.class);
        viewChongzhi = chongzhi;
        chongzhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.mLinContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'mLinContent'", LinearLayout.class);

        View content1 = Utils.findRequiredView(source, R.id.lin_content_1, "field 'mLinContent1' and method 'onClick'");
        target.mLinContent1 = Utils.castView(content1, R.id.lin_content_1, "field 'mLinContent1'", LinearLayout.class);
        viewLinContent1 = content1;
        content1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        View content2 = Utils.findRequiredView(source, R.id.lin_content_2, "field 'mLinContent2' and method 'onClick'");
        target.mLinContent2 = Utils.castView(content2, R.id.lin_content_2, "field 'mLinContent2'", LinearLayout.class);
        viewLinContent2 = content2;
        content2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // A second call throws, because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mView = null;
        target.mTvMoney = null;
        target.mTvPrice = null;
        target.mTvTixian = null;
        target.mTvChongzhi = null;
        target.mLinContent = null;
        target.mLinContent1 = null;
        target.mLinContent2 = null;

        // Each listener captures target, so removing it drops the view's reference to the
        // activity.
        viewTixian.setOnClickListener(null);
        viewTixian = null;

        viewChongzhi.setOnClickListener(null);
        viewChongzhi = null;

        viewLinContent1.setOnClickListener(null);
        viewLinContent1 = null;

        viewLinContent2.setOnClickListener(null);
        viewLinContent2 = null;
    }
}
