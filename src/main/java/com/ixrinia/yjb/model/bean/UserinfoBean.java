/*
 * Carries one user-info response: the same result, res_info and other envelope fields as the
 * sibling beans, plus a nested DataBean with the account's profile fields. The class only stores
 * and returns values; no field is validated, converted or derived from another. money,
 * frozen_money, integral and coupon_count are Strings, while msg_count and type1 to type4 are
 * ints. Callers must parse the first group, and must treat 0 in the second as either a real zero
 * or a value that was never set.
 */
package com.ixrinia.yjb.model.bean;

public class UserinfoBean extends BaseBean{

    /**
     * Null until set, so every read of DataBean must be guarded.
     */
    private DataBean data;
    private Object other;
    private String res_info;
    /**
     * Defaults to 0 when never assigned.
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

    /**
     * Static nested type, so it can be built without an outer instance; its accessors pass values
     * through unchanged.
     */
    public static class DataBean extends BaseBean {

        private String avatar;
        /**
         * coupon_count is a String while msg_count is an int, so callers must handle the two
         * counts differently.
         */
        private String coupon_count;
        private String frozen_money;
        private String id_card;
        private String integral;
        private String lawyer_cert_no;
        private String mobile;
        private String money;
        private int msg_count;
        private String real_name;
        private String real_name_time;
        /**
         * type1 through type4 are four independent ints with no range check, so their setters
         * accept any int, including negatives.
         */
        private int type1;
        private int type2;
        private int type3;
        private int type4;
        private String uid;
        private String user_type;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getCoupon_count() {
            return coupon_count;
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

        public String getLawyer_cert_no() {
            return lawyer_cert_no;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Returns the stored int directly, which is 0 both when zero was set and when nothing was
         * set.
         */
        public int getMsg_count() {
            return msg_count;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getReal_name_time() {
            return real_name_time;
        }

        public int getType1() {
            return type1;
        }

        public int getType2() {
            return type2;
        }

        public int getType3() {
            return type3;
        }

        public int getType4() {
            return type4;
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoupon_count(String coupon_count) {
            this.coupon_count = coupon_count;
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

        public void setLawyer_cert_no(String lawyer_cert_no) {
            this.lawyer_cert_no = lawyer_cert_no;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setMsg_count(int msg_count) {
            this.msg_count = msg_count;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setReal_name_time(String real_name_time) {
            this.real_name_time = real_name_time;
        }

        public void setType1(int type1) {
            this.type1 = type1;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }

        public void setType3(int type3) {
            this.type3 = type3;
        }

        public void setType4(int type4) {
            this.type4 = type4;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        /**
         * Last setter of the nested bean; like the others, it overwrites the value without
         * checking for null or empty text.
         */
        public void setUsername(String username) {
            this.username = username;
        }
    }
}
