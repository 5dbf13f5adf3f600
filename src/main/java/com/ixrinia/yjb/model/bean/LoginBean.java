/*
 * Holds a login response: result code, res_info text and an untyped other value around a nested
 * DataEntity with the user's account fields. Everything is set and read through plain accessors
 * with no checks. A missing section shows up as a null data or as null fields, and result stays 0
 * until set.
 */
package com.ixrinia.yjb.model.bean;

public class LoginBean extends BaseBean{

    private DataEntity data;
    private Object other;
    private String res_info;
    /**
     * An int, so unlike the String fields it can't be null; to getResult, an unset value and an
     * explicit 0 look the same.
     */
    private int result;

    public DataEntity getData() {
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

    public void setData(DataEntity data) {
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
     * Static nested type, reached as LoginBean.DataEntity; its name differs from the DataBean used
     * by the sibling beans.
     */
    public static class DataEntity {

        private String uid;
        private String username;
        private String nikname;
        /**
         * avatar, id_card and real_name are typed Object, so getReal_name, for one, needs a cast
         * or a String.valueOf call before display. String.valueOf on a null Object yields the text
         * "null".
         */
        private Object avatar;
        private Object id_card;
        private Object real_name;
        /**
         * money, frozen_money and integral are text. Adding money to frozen_money needs parsing
         * first, because "+" on two Strings concatenates and turns "10" and "5" into "105".
         */
        private String money;
        private String frozen_money;
        private String integral;
        private String url;
        private String mobile;
        /**
         * Stored and returned unchanged; this class performs no encryption or decoding on it.
         */
        private String encrypt_str;
        private String user_type;

        public Object getAvatar() {
            return avatar;
        }

        public String getEncrypt_str() {
            return encrypt_str;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public Object getId_card() {
            return id_card;
        }

        public String getIntegral() {
            return integral;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getNikname() {
            return nikname;
        }

        public Object getReal_name() {
            return real_name;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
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

        public void setId_card(Object id_card) {
            this.id_card = id_card;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNikname(String nikname) {
            this.nikname = nikname;
        }

        public void setReal_name(Object real_name) {
            this.real_name = real_name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
