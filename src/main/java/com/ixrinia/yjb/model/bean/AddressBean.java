/*
 * Holds a result code, a res_info string, an untyped other value and a list of address records.
 * Each record is a DataBean with mail_address, mail_linkman, mail_mobile, uid, id, is_delete and
 * timestamp strings. Both the outer class and DataBean extend BaseBean, so both are Serializable.
 * Getters return the stored references and setters replace them; nothing is validated, copied or
 * converted.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class AddressBean extends BaseBean {

    /**
     * Null until setData is called; getData hands back this same list object, so changes made
     * through it are seen by this bean.
     */
    private List<DataBean> data;
    private Object other;
    private String res_info;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int result;

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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

        private String create_time;
        private String id;
        /**
         * Kept as a String like every other DataBean field, including the create and modify times,
         * so any flag or date parsing happens in calling code.
         */
        private String is_delete;
        private String mail_address;
        private String mail_linkman;
        private String mail_mobile;
        private String modify_time;
        private String uid;

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getMail_address() {
            return mail_address;
        }

        public String getMail_linkman() {
            return mail_linkman;
        }

        public String getMail_mobile() {
            return mail_mobile;
        }

        public String getModify_time() {
            return modify_time;
        }

        public String getUid() {
            return uid;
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

        public void setMail_address(String mail_address) {
            this.mail_address = mail_address;
        }

        public void setMail_linkman(String mail_linkman) {
            this.mail_linkman = mail_linkman;
        }

        public void setMail_mobile(String mail_mobile) {
            this.mail_mobile = mail_mobile;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
