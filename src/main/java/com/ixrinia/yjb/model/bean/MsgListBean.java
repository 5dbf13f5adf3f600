/*
 * Models a paged message list. The top level holds result, res_info and other; DataBeans holds the
 * page number, a text total and the list of entries; and each DataBean entry holds one message.
 * Nothing checks that the list size agrees with total or currentPage.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class MsgListBean extends BaseBean {

    private DataBeans data;
    private Object other;
    private String res_info;
    private int result;

    public DataBeans getData() {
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

    public void setData(DataBeans data) {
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

    public static class DataBeans {

        /**
         * currentPage is an int and defaults to 0, while total is a String that starts as null.
         * Comparing them needs Integer.parseInt(total) first, which throws for null or non-numeric
         * text.
         */
        private int currentPage;
        private String total;
        /**
         * Holds the list passed to setData as is. An unset value is null, not an empty list, so
         * loops must check for null.
         */
        private List<DataBean> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Nested two levels deep, so code outside refers to it as MsgListBean.DataBeans.DataBean.
         */
        public static class DataBean {

            private String id;
            private String letters_id;
            private String title;
            private String msg;
            /**
             * rdate is an Object while sdate is a String, so the two cannot be compared directly;
             * rdate needs a type check before use.
             */
            private Object rdate;
            private String sdate;
            private String status;

            public String getId() {
                return id;
            }

            public String getLetters_id() {
                return letters_id;
            }

            public String getTitle() {
                return title;
            }

            public String getMsg() {
                return msg;
            }

            public Object getRdate() {
                return rdate;
            }

            public String getSdate() {
                return sdate;
            }

            public String getStatus() {
                return status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLetters_id(String letters_id) {
                this.letters_id = letters_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setRdate(Object rdate) {
                this.rdate = rdate;
            }

            public void setSdate(String sdate) {
                this.sdate = sdate;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
