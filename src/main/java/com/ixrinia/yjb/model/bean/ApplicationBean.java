/*
 * Collects the fields of one application. These are the ids cause_id, court_id, gc_id, letter_id,
 * object_id and price_id, the policyholder details, a preservation_amount and an upload_type. It
 * also holds a nested Customer_serviceBean with mobile, qq and wx, and a list of InsuredDatasBean
 * entries. Every scalar is a String, so amounts and ids are carried as text with no parsing or
 * checks. The class and Customer_serviceBean extend BaseBean, making them Serializable, and each
 * accessor only reads or writes its matching field.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class ApplicationBean extends BaseBean {

    private String cause_id;

    public String getCourt_id() {
        return court_id;
    }

    public void setCourt_id(String court_id) {
        this.court_id = court_id;
    }

    /**
     * Declared after its accessors above; Java resolves field names across the whole class body,
     * so the order has no effect.
     */
    private String court_id;

    public String getCause_id() {
        return cause_id;
    }

    public void setCause_id(String cause_id) {
        this.cause_id = cause_id;
    }

    private String gc_id;
    private String letter_id;

    private String object_id;
    private String objects;
    private String policyholder;

    private String policyholder_credit_code;
    private String policyholder_legal;
    /**
     * policyholder_type and policyholder_cert_type are free Strings; no set of allowed values is
     * enforced here.
     */
    private String policyholder_type;
    private String policyholder_cert_no;
    private String policyholder_cert_type;
    private String policyholder_company_addr;
    private String policyholder_mobile;
    /**
     * Held as text: a value such as "1000.50" is stored and returned unchanged, and nothing here
     * checks that it is a number or non-negative.
     */
    private String preservation_amount;

    public String getPrice_id() {
        return price_id;
    }

    public void setPrice_id(String price_id) {
        this.price_id = price_id;
    }

    private String price_id;
    /**
     * Also a plain String; any meaning given to its values is decided outside this class.
     */
    private String upload_type;

    /**
     * Null until setCustomer_service is called, so a caller reading
     * getCustomer_service().getMobile() must check for null first.
     */
    private Customer_serviceBean customer_service;

    /**
     * The getter returns this same list reference, not a copy, so edits made through it change
     * this bean.
     */
    private List<InsuredDatasBean> insuredDatas;

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getLetter_id() {
        return letter_id;
    }

    public void setLetter_id(String letter_id) {
        this.letter_id = letter_id;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getObjects() {
        return objects;
    }

    public void setObjects(String objects) {
        this.objects = objects;
    }

    public String getPolicyholder() {
        return policyholder;
    }

    public void setPolicyholder(String policyholder) {
        this.policyholder = policyholder;
    }

    public String getPolicyholder_credit_code() {
        return policyholder_credit_code;
    }

    public void setPolicyholder_credit_code(String policyholder_credit_code) {
        this.policyholder_credit_code = policyholder_credit_code;
    }

    public String getPolicyholder_legal() {
        return policyholder_legal;
    }

    public void setPolicyholder_legal(String policyholder_legal) {
        this.policyholder_legal = policyholder_legal;
    }

    public String getPolicyholder_type() {
        return policyholder_type;
    }

    public void setPolicyholder_type(String policyholder_type) {
        this.policyholder_type = policyholder_type;
    }

    public String getPolicyholder_cert_no() {
        return policyholder_cert_no;
    }

    public void setPolicyholder_cert_no(String policyholder_cert_no) {
        this.policyholder_cert_no = policyholder_cert_no;
    }

    public String getPolicyholder_cert_type() {
        return policyholder_cert_type;
    }

    public void setPolicyholder_cert_type(String policyholder_cert_type) {
        this.policyholder_cert_type = policyholder_cert_type;
    }

    public String getPolicyholder_company_addr() {
        return policyholder_company_addr;
    }

    public void setPolicyholder_company_addr(String policyholder_company_addr) {
        this.policyholder_company_addr = policyholder_company_addr;
    }

    public String getPolicyholder_mobile() {
        return policyholder_mobile;
    }

    public void setPolicyholder_mobile(String policyholder_mobile) {
        this.policyholder_mobile = policyholder_mobile;
    }

    public String getPreservation_amount() {
        return preservation_amount;
    }

    public void setPreservation_amount(String preservation_amount) {
        this.preservation_amount = preservation_amount;
    }

    public String getUpload_type() {
        return upload_type;
    }

    public void setUpload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    public Customer_serviceBean getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(Customer_serviceBean customer_service) {
        this.customer_service = customer_service;
    }

    public List<InsuredDatasBean> getInsuredDatas() {
        return insuredDatas;
    }

    public void setInsuredDatas(List<InsuredDatasBean> insuredDatas) {
        this.insuredDatas = insuredDatas;
    }

    /**
     * Static, so it can be created without an ApplicationBean instance; it holds three plain
     * String contact fields.
     */
    public static class Customer_serviceBean extends BaseBean {
        private String mobile;
        private String qq;
        private String wx;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }
    }

}
