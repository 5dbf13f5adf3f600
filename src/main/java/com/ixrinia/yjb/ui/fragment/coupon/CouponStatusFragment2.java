/*
 * Coupon list fragment that passes status "1" to the coupon presenter.
 */
package com.ixrinia.yjb.ui.fragment.coupon;

/**
 * Function: "优惠券"中2状态要显示的Fragment
 */
public class CouponStatusFragment2 extends BaseCouponStatusFragment {
    @Override
    protected String getStatus() {
        return "1";
    }
}
