/*
 * Holds a reply with result, res_info, other and one DataBean of six address and contact Strings.
 * Nothing is checked or combined, so building a full address line from province, city, area and
 * address is up to the caller, who must also handle any of them being null.
 */
package com.ixrinia.yjb.model.bean;

public class InsuranceCompAddBean {

    /**
     * Null until setData runs, so calling getData().getCity() on a bare instance throws a
     * NullPointerException.
     */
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

    /**
     * Static nested and not a BaseBean subtype, and a new instance has every field null.
     */
    public static class DataBean {

        private String address;
        private String contact_person;
        /**
         * contact_number is a String, so leading zeros or separators are kept exactly as set.
         */
        private String contact_number;
        private String area;
        private String city;
        private String province;

        public String getAddress() {
            return address;
        }

        public String getContact_person() {
            return contact_person;
        }

        public String getContact_number() {
            return contact_number;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContact_person(String contact_person) {
            this.contact_person = contact_person;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
