/*
 * Coupon list fragment that passes a null status to the coupon presenter.
 */
package com.ixrinia.yjb.ui.fragment.coupon;

/**
 * Function: "优惠券"中0状态要显示的Fragment
 */
public class CouponStatusFragment0 extends BaseCouponStatusFragment {

    @Override
    protected String getStatus() {
        return null;
    }
}
