/*
 * Holds one page of coupon records. The outer object carries a status code in result, a message in
 * res_info, an untyped other value and a DataBean. DataBean carries the paging counters and a list
 * of ListBean rows, one coupon each, with every field kept as a String. Nothing is computed or
 * checked: each getter returns the stored value or reference and each setter overwrites it, so a
 * new instance reads 0 for the int fields and null for the rest until set. All three classes
 * extend BaseBean, so each level can be passed where a BaseBean is expected.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class CouponOrderBean extends BaseBean{

    /**
     * Stays null until setData is called, so calling getData().getList() on a bare instance throws
     * a NullPointerException.
     */
    private DataBean data;
    /**
     * An int that reads 0 until set. Nothing here gives its values a meaning, so any check against
     * a particular code is done by the caller.
     */
    private int result;
    private String res_info;
    /**
     * Declared as Object, so callers must test its runtime type before casting it.
     */
    private Object other;

    public DataBean getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public String getRes_info() {
        return res_info;
    }

    public Object getOther() {
        return other;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRes_info(String res_info) {
        this.res_info = res_info;
    }

    public void setOther(Object other) {
        this.other = other;
    }


    /**
     * Static nested, so it can be created without a CouponOrderBean instance, for example with new
     * CouponOrderBean.DataBean().
     */
    public static class DataBean extends BaseBean{

        private int now_page;
        /**
         * total is a String while now_page and total_page are ints, so comparing it with the page
         * counters needs parsing first, for example Integer.parseInt("35") to get 35.
         */
        private String total;
        private int total_page;
        private List<ListBean> list;

        public int getNow_page() {
            return now_page;
        }

        public String getTotal() {
            return total;
        }

        public int getTotal_page() {
            return total_page;
        }

        /**
         * Returns the same List object that setList stored, not a copy, so a caller that adds or
         * removes items changes this bean's rows.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setNow_page(int now_page) {
            this.now_page = now_page;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * One coupon row. Amounts, times and status are all Strings, so any arithmetic or date
         * comparison needs the caller to parse them, and any field never set stays null.
         */
        public static class ListBean extends BaseBean{

            private String coupon_banner;
            private String coupon_discount;
            private String coupon_full_min;
            private String coupon_id;
            private String coupon_name;
            private String coupon_reduction;
            private String coupon_type;
            private String coupon_uid_id;
            private String create_time;
            private String end_time;
            private String sale_value;
            private String use_status;

            public String getCoupon_banner() {
                return coupon_banner;
            }

            public String getCoupon_discount() {
                return coupon_discount;
            }

            public String getCoupon_full_min() {
                return coupon_full_min;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getCoupon_reduction() {
                return coupon_reduction;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getCoupon_uid_id() {
                return coupon_uid_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getSale_value() {
                return sale_value;
            }

            public String getUse_status() {
                return use_status;
            }

            public void setCoupon_banner(String coupon_banner) {
                this.coupon_banner = coupon_banner;
            }

            public void setCoupon_discount(String coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public void setCoupon_full_min(String coupon_full_min) {
                this.coupon_full_min = coupon_full_min;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setCoupon_reduction(String coupon_reduction) {
                this.coupon_reduction = coupon_reduction;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public void setCoupon_uid_id(String coupon_uid_id) {
                this.coupon_uid_id = coupon_uid_id;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setSale_value(String sale_value) {
                this.sale_value = sale_value;
            }

            public void setUse_status(String use_status) {
                this.use_status = use_status;
            }
        }
    }
}
