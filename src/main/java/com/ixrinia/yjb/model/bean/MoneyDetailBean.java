/*
 * Carries a money detail response: result, res_info and other around a nested DataBean whose
 * thirteen fields are all Strings. Amounts, the rate, flags such as is_pay and the status are
 * therefore text with no validation. Every read or write is a direct field access through its
 * accessor.
 */
package com.ixrinia.yjb.model.bean;

public class MoneyDetailBean extends BaseBean {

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

    /**
     * Extends BaseBean like MaterialBean.DataBean. It shares only its simple name with the other
     * nested DataBean classes, so code that imports several of them must qualify it.
     */
    public static class DataBean extends BaseBean {

        /**
         * actual_money, actual_pay_money and total are independent strings. Nothing here keeps
         * total equal to any sum of the others, so a caller must not assume one follows from the
         * rest.
         */
        private String actual_money;
        /**
         * Held as text, so a rate such as "0.3" must be parsed, and this class does not fix
         * whether it is a fraction or a percent.
         */
        private String actual_rate;
        private String actual_pay_money;
        private String coupon_name;
        private String integrals;
        private String tax_number;
        private String preservation_amount;
        /**
         * is_pay is a String. A constant-first test such as expected.equals(getIs_pay()) is
         * null-safe, while getIs_pay().equals(expected) throws NullPointerException when the field
         * was never set.
         */
        private String is_pay;
        private String status;
        private String added;
        private String look_up;
        private String total;
        /**
         * Compare status and type as text with equals, because == compares references and can fail
         * for equal contents.
         */
        private String type;

        public String getActual_money() {
            return actual_money;
        }

        public String getActual_rate() {
            return actual_rate;
        }

        public String getActual_pay_money() {
            return actual_pay_money;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getIntegrals() {
            return integrals;
        }

        public String getTax_number() {
            return tax_number;
        }

        public String getPreservation_amount() {
            return preservation_amount;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getStatus() {
            return status;
        }

        public String getAdded() {
            return added;
        }

        public String getLook_up() {
            return look_up;
        }

        public String getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public void setActual_money(String actual_money) {
            this.actual_money = actual_money;
        }

        public void setActual_rate(String actual_rate) {
            this.actual_rate = actual_rate;
        }

        public void setActual_pay_money(String actual_pay_money) {
            this.actual_pay_money = actual_pay_money;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setIntegrals(String integrals) {
            this.integrals = integrals;
        }

        public void setTax_number(String tax_number) {
            this.tax_number = tax_number;
        }

        public void setPreservation_amount(String preservation_amount) {
            this.preservation_amount = preservation_amount;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setAdded(String added) {
            this.added = added;
        }

        public void setLook_up(String look_up) {
            this.look_up = look_up;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
