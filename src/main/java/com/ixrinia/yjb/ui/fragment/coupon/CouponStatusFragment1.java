/*
 * Coupon list fragment that passes status "0" to the coupon presenter.
 */
package com.ixrinia.yjb.ui.fragment.coupon;

/**
 * Function: "优惠券"中1状态要显示的Fragment
 */
public class CouponStatusFragment1 extends BaseCouponStatusFragment {
    @Override
    protected String getStatus() {
        return "0";
    }
}
