/*
 * Holds one page of records. The outer object carries result, res_info, other and a DataBean with
 * paging counters and a list of ListBean rows, each with four String fields. None of its classes
 * extends BaseBean, and nothing is computed or checked.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class IntegralRecordBean {

    private DataBean data;
    private int result;
    private String res_info;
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

    public static class DataBean {

        private int now_page;
        private String total;
        private int total_page;
        /**
         * Returned by reference from getList, so callers that change it change this bean. It is
         * null until setList runs.
         */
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
         * use_integral and goods_num are Strings. Compared as text, "10" sorts before "9", so they
         * must be parsed before any numeric ordering or arithmetic.
         */
        public static class ListBean {

            private String goods_name;
            private String use_integral;
            private String goods_num;
            /**
             * create_time is a raw String, so sorting rows by it gives only text ordering unless
             * it is parsed.
             */
            private String create_time;

            public String getGoods_name() {
                return goods_name;
            }

            public String getUse_integral() {
                return use_integral;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setUse_integral(String use_integral) {
                this.use_integral = use_integral;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
