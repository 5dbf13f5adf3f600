/*
 * Coupon list fragment that passes status "2" to the coupon presenter.
 */
package com.ixrinia.yjb.ui.fragment.coupon;

/**
 * Function: "优惠券"中3状态要显示的Fragment
 */
public class CouponStatusFragment3 extends BaseCouponStatusFragment {
    @Override
    protected String getStatus() {
        return "2";
    }
}
