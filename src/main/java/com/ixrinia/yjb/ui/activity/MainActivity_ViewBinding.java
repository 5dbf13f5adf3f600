/*
 * Fills MainActivity's four view fields from the inflated layout and nulls them again on unbind.
 * ButterKnife.bind creates it in MainActivity.createContentView.
 */
package com.ixrinia.yjb.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.costumview.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout
        // must contain all four ids.
        activity.mBnve = Utils.findRequiredViewAsType(view, R.id.bnve, "field 'mBnve'", BottomNavigationView.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
        activity.mIvUseCoupon = Utils.findRequiredViewAsType(view, R.id.iv_use_coupon, "field 'mIvUseCoupon'", ImageView.class);
        activity.mReContentImg = Utils.findRequiredViewAsType(view, R.id.re_content_img, "field 'mReContentImg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity activity = this.activity;
        // Unbinding works only once; a second call throws, and after the first the activity's view
        // fields are null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mBnve = null;
        activity.mViewPager = null;
        activity.mIvUseCoupon = null;
        activity.mReContentImg = null;
    }
}
