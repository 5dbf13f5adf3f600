/*
 * Holds a result code, a res_info string, an untyped other value and a single bank card record as
 * DataBean. That record carries bank_card_no, bank_name, branch, username, uid, id, is_delete and
 * timestamps. Unlike AddressBean, data here is one object rather than a list. Both classes extend
 * BaseBean and are Serializable, and the accessors only read and write fields.
 */
package com.ixrinia.yjb.model.bean;

public class BankCardBean extends BaseBean {

    /**
     * Null until setData is called, so callers reading card fields must check getData() first.
     */
    private DataBean data;
    private Object other;
    private String res_info;
    /**
     * A primitive int that reads 0 when never set.
     */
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

        /**
         * A String, so a number that starts with zeros keeps them, and any length is accepted;
         * nothing here checks its format.
         */
        private String bank_card_no;
        private String bank_name;
        private String branch;
        private String create_time;
        private String id;
        /**
         * is_delete is text rather than a boolean; how its values are read is left to callers.
         */
        private String is_delete;
        private String modify_time;
        private String uid;
        private String username;

        public String getBank_card_no() {
            return bank_card_no;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBranch() {
            return branch;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getModify_time() {
            return modify_time;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setBank_card_no(String bank_card_no) {
            this.bank_card_no = bank_card_no;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
