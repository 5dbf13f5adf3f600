/*
 * Holds a list response: data carries a list of Letter_InfoBean items and a separate total, beside
 * the other, res_info and result fields. Nothing is computed or checked.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class MyApplyListBean extends BaseBean {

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

    public static class DataBean extends BaseBean {

        private List<Letter_InfoBean> list;
        /**
         * Stored apart from list, so it need not equal list.size(). It reads 0 when unset, and a
         * null list can sit beside a nonzero total.
         */
        private int total;

        public List<Letter_InfoBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Keeps the caller's list object, not a copy, so adding or removing items through either
         * reference changes both.
         */
        public void setList(List<Letter_InfoBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
