/*
 * Holds a single record reply: result and res_info plus one DataBean with ten String fields. It
 * has no other field, so unlike the list form nothing untyped comes with it, and no field is
 * checked or converted.
 */
package com.ixrinia.yjb.model.bean;

public class FinanceDetailBean {

    private DataBean data;
    private int result;
    private String res_info;

    public DataBean getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public String getRes_info() {
        return res_info;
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

    /**
     * Its fields match FinanceBean.DataBean.ListBean and add modify_time and uid. The two classes
     * are unrelated types, so a list row cannot be passed where this DataBean is expected unless
     * each field is copied.
     */
    public static class DataBean {

        /**
         * balance and money stay Strings. Parsing them, and handling null when a field was never
         * set, is left to the caller.
         */
        private String balance;
        private String create_time;
        private String id;
        private String modify_time;
        private String money;
        private String rel_id;
        private String serial_no;
        private String status;
        private String type;
        /**
         * uid is stored as a String with no link to the other ids here.
         */
        private String uid;

        public String getBalance() {
            return balance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getModify_time() {
            return modify_time;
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

        public String getUid() {
            return uid;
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

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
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

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
