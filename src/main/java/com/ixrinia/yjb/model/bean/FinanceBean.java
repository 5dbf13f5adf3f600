/*
 * Holds one page of account records. The outer object carries result, res_info, other and a
 * DataBean. DataBean adds two balance figures and the paging counters to a list of ListBean rows.
 * Money values are Strings throughout, so no sums or comparisons happen here, and each setter
 * simply replaces the stored value. None of the three classes extends BaseBean.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class FinanceBean {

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

        /**
         * frozen_money and money are separate Strings, and no relation between them is enforced.
         * Their getter and setter sit after the list accessors but behave like the others.
         */
        private String frozen_money;
        private String money;
        /**
         * now_page and total_page are ints that default to 0, so an unset bean reads as page 0 of
         * 0 rather than failing.
         */
        private int now_page;
        private String total;
        private int total_page;
        /**
         * getList hands back this List itself, so a caller that appends rows for the next page
         * also changes this bean's list.
         */
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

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

        public void setMoney(String money) {
            this.money = money;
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

        public String getFrozen_money() {
            return frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        /**
         * One record row. balance and money are both Strings, so checking that a row's balance
         * follows from the previous row needs the caller to parse each value, and a null field
         * means it was never set.
         */
        public static class ListBean {

            private String balance;
            private String create_time;
            private String id;
            private String money;
            private String rel_id;
            /**
             * serial_no is kept apart from id and rel_id, and the bean stores all three without
             * comparing them.
             */
            private String serial_no;
            private String status;
            private String type;

            public String getBalance() {
                return balance;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getRel_id() {
                return rel_id;
            }

            public String getSerial_no() {
                return serial_no;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setRel_id(String rel_id) {
                this.rel_id = rel_id;
            }

            public void setSerial_no(String serial_no) {
                this.serial_no = serial_no;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
