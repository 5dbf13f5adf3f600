/*
 * Stores one login response: result, res_info and other at the top level, and a DataBean with
 * account fields. Like the sibling beans, it only holds values given to its setters and returns
 * them unchanged. Here avatar and modify_time are typed Object rather than String, and is_delete
 * is a String rather than the int used in UploadBean. Code that moves values between these beans
 * must therefore convert the types rather than copy them directly.
 */
package com.ixrinia.yjb.model.bean;

public class WxLoginBean extends BaseBean{

    /**
     * Null until setData runs, so guard it before reading any login detail.
     */
    private DataBean data;
    private Object other;
    private String res_info;
    /**
     * A primitive int, so an unset value reads 0.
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
         * Declared Object, so whatever is stored comes back uncast; callers must check its runtime
         * type before treating it as text.
         */
        private Object avatar;
        /**
         * Stored and returned verbatim; this class neither decodes nor checks it.
         */
        private String encrypt_str;
        private String frozen_money;
        private String id_card;
        private String integral;
        /**
         * A String here, so comparisons must use equals on text rather than a numeric comparison.
         */
        private String is_delete;
        private String mobile;
        private Object modify_time;
        private String money;
        /**
         * Spelled nikname; renaming it alters the property name, so keep the field and its
         * accessors in step.
         */
        private String nikname;
        private String real_name;
        private String real_name_time;
        private String status;
        private String uc_openid;
        private String uid;
        private String user_type;
        private String username;

        public Object getAvatar() {
            return avatar;
        }

        public String getEncrypt_str() {
            return encrypt_str;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public String getId_card() {
            return id_card;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Returns Object, which is null when unset and may be any type when set.
         */
        public Object getModify_time() {
            return modify_time;
        }

        public String getMoney() {
            return money;
        }

        public String getNikname() {
            return nikname;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getReal_name_time() {
            return real_name_time;
        }

        public String getStatus() {
            return status;
        }

        public String getUc_openid() {
            return uc_openid;
        }

        public String getUid() {
            return uid;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public void setEncrypt_str(String encrypt_str) {
            this.encrypt_str = encrypt_str;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setModify_time(Object modify_time) {
            this.modify_time = modify_time;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNikname(String nikname) {
            this.nikname = nikname;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setReal_name_time(String real_name_time) {
            this.real_name_time = real_name_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUc_openid(String uc_openid) {
            this.uc_openid = uc_openid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        /**
         * Overwrites username with no null or empty check, as every setter in this class does.
         */
        public void setUsername(String username) {
            this.username = username;
        }
    }

}
