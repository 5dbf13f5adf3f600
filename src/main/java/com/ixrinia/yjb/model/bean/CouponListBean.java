/*
 * Holds a result code, res_info, an untyped other value and one page of coupons. DataBean gives
 * now_page, total and total_page alongside the list of ListBean entries. Only the outer class
 * extends BaseBean; DataBean and ListBean do not. All coupon values, including discount, reduction
 * and the full_min threshold, are Strings, so any arithmetic on them needs parsing outside this
 * class.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class CouponListBean extends BaseBean {

    private DataBean data;
    private Object other;
    private String res_info;
    private int result;

    public DataBean getData() {
        return data;
    }

    public Object getOther() {
        return other;
    }

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public void setRes_info(String res_info) {
        this.res_info = res_info;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Paging values are stored as given; nothing here checks that now_page lies within total_page
     * or that the list's size agrees with total.
     */
    public static class DataBean {

        private int now_page;
        private int total;
        private int total_page;
        /**
         * Null until setList is called; the getter returns this same list object.
         */
        private List<ListBean> list;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal() {
            return total;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setNow_page(int now_page) {
            this.now_page = now_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Not static, so each ListBean belongs to an enclosing DataBean and must be created from
         * one, as in dataBean.new ListBean(); it cannot be built on its own.
         */
        public class ListBean {

            private String create_time;

            public String getCoupon_full_min() {
                return coupon_full_min;
            }

            public void setCoupon_full_min(String coupon_full_min) {
                this.coupon_full_min = coupon_full_min;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCoupon_banner() {
                return coupon_banner;
            }

            public void setCoupon_banner(String coupon_banner) {
                this.coupon_banner = coupon_banner;
            }

            /**
             * Fields are declared between accessors; Java resolves them across the whole class, so
             * the order does not matter.
             */
            private String coupon_banner;
            private String coupon_full_min;
            private String end_time;

            public String getCoupon_discount() {
                return coupon_discount;
            }

            public void setCoupon_discount(String coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public String getCoupon_reduction() {
                return coupon_reduction;
            }

            public void setCoupon_reduction(String coupon_reduction) {
                this.coupon_reduction = coupon_reduction;
            }

            private String id;
            /**
             * use_status and coupon_type are free text; no set of allowed values is enforced, so
             * callers compare the strings themselves.
             */
            private String use_status;

            private String coupon_type;
            /**
             * For example, a coupon_discount of "12.5" comes back as that exact string; turning it
             * into a number is left to the caller.
             */
            private String coupon_discount;
            private String coupon_reduction;

            public String getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUse_status() {
                return use_status;
            }

            public void setUse_status(String use_status) {
                this.use_status = use_status;
            }
        }
    }
}
