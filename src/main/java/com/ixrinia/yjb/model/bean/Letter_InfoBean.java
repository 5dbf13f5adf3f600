/*
 * Flat mutable record for one letter entry: String fields with matching getters and setters, plus
 * an untyped coupon_info and a list of InsuredDatasBean. No method validates, converts or derives
 * anything. Each setter stores the given reference and each getter returns it, so amounts, rates,
 * times and flags all stay text, and any parsing or comparison falls to the caller. Fields that
 * are never set read as null.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class Letter_InfoBean extends BaseBean {

    /**
     * Money amounts and the rate are kept as String, so a value like "1000.50" must be parsed, for
     * instance with BigDecimal, before any sum or comparison. A null value would throw
     * NullPointerException in that constructor, and blank text would throw NumberFormatException.
     */
    private String actual_money;
    private String actual_pay_money;
    private String actual_rate;
    private String company_name;
    private String policyholder_company_addr;
    private String policyholder_credit_code;
    private String policyholder_legal;
    private String policyholder_mobile;
    /**
     * is_policyholder is a String rather than a boolean, so the caller decides which text counts
     * as true. An unset field is null, not false.
     */
    private String is_policyholder;
    private String applicant_name;
    private String applicant_mobile;
    /**
     * create_time is plain text and is never parsed here, so sorting entries by it compares
     * strings unless the caller converts it.
     */
    private String create_time;
    private String court_name;
    private String preservation_amount;
    /**
     * status and status_name are independent fields. Setting one never updates the other, so a
     * caller that changes status must also set status_name if both are shown.
     */
    private String status;
    private String status_name;
    private String sup_info;
    /**
     * btnStatus is the one camelCase field here; its accessors are getBtnStatus and setBtnStatus,
     * with no underscore form.
     */
    private String btnStatus;
    private String letter_number;
    /**
     * Typed as Object, so the stored value comes back uncast; a caller must check its type with
     * instanceof before using it.
     */
    private Object coupon_info;
    private String logo_img;
    private String mail_type;
    private String policyholder_cert_no;
    private String policyholder_type;
    private String policyholder;
    /**
     * Holds the list reference passed to setInsuredDatas, not a copy, so later changes to that
     * list show through getInsuredDatas. It is null until set, so code that iterates it needs a
     * null check.
     */
    private List<InsuredDatasBean> insuredDatas;
    private String return_money;
    private String return_score;
    private String id;

    /**
     * These fields are text as well; even a numeric-looking coupon_num needs parsing before any
     * arithmetic.
     */
    private String gc_id;
    private String goods_name;
    private String insureds;
    private String objects;
    private String coupon_num;
    private String coupon_uid_id;

    private String upload_type;

    /**
     * File ids are opaque strings here, and nothing in this class checks that they refer to
     * existing files.
     */
    private String apply_file_id;
    private String unsign_file_id;
    private String refund_money;

    /**
     * Getters return the stored reference directly, so a String field that was never set returns
     * null. Setter order does not matter, because each setter writes one field and touches no
     * other state.
     */
    public String getActual_money() {
        return actual_money;
    }

    public String getActual_pay_money() {
        return actual_pay_money;
    }

    public String getActual_rate() {
        return actual_rate;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPolicyholder_company_addr() {
        return policyholder_company_addr;
    }

    public String getPolicyholder_credit_code() {
        return policyholder_credit_code;
    }

    public String getPolicyholder_legal() {
        return policyholder_legal;
    }

    public String getPolicyholder_mobile() {
        return policyholder_mobile;
    }

    public String getIs_policyholder() {
        return is_policyholder;
    }

    public String getApplicant_name() {
        return applicant_name;
    }

    public String getApplicant_mobile() {
        return applicant_mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCourt_name() {
        return court_name;
    }

    public String getPreservation_amount() {
        return preservation_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getSup_info() {
        return sup_info;
    }

    public String getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(String btnStatus) {
        this.btnStatus = btnStatus;
    }

    public void setActual_money(String actual_money) {
        this.actual_money = actual_money;
    }

    public void setActual_pay_money(String actual_pay_money) {
        this.actual_pay_money = actual_pay_money;
    }

    public void setActual_rate(String actual_rate) {
        this.actual_rate = actual_rate;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setPolicyholder_company_addr(String policyholder_company_addr) {
        this.policyholder_company_addr = policyholder_company_addr;
    }

    public void setPolicyholder_credit_code(String policyholder_credit_code) {
        this.policyholder_credit_code = policyholder_credit_code;
    }

    public void setPolicyholder_legal(String policyholder_legal) {
        this.policyholder_legal = policyholder_legal;
    }

    public void setPolicyholder_mobile(String policyholder_mobile) {
        this.policyholder_mobile = policyholder_mobile;
    }

    public void setIs_policyholder(String is_policyholder) {
        this.is_policyholder = is_policyholder;
    }

    public void setApplicant_name(String applicant_name) {
        this.applicant_name = applicant_name;
    }

    public void setApplicant_mobile(String applicant_mobile) {
        this.applicant_mobile = applicant_mobile;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCourt_name(String court_name) {
        this.court_name = court_name;
    }

    public void setPreservation_amount(String preservation_amount) {
        this.preservation_amount = preservation_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setSup_info(String sup_info) {
        this.sup_info = sup_info;
    }


    public String getLetter_number() {
        return letter_number;
    }

    /**
     * letter_number is a String, so leading zeros or letters in it survive unchanged; storing it
     * as a number would lose them.
     */
    public void setLetter_number(String letter_number) {
        this.letter_number = letter_number;
    }

    public Object getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(Object coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public String getMail_type() {
        return mail_type;
    }

    public void setMail_type(String mail_type) {
        this.mail_type = mail_type;
    }

    public String getPolicyholder_cert_no() {
        return policyholder_cert_no;
    }

    public void setPolicyholder_cert_no(String policyholder_cert_no) {
        this.policyholder_cert_no = policyholder_cert_no;
    }

    public String getPolicyholder_type() {
        return policyholder_type;
    }

    public void setPolicyholder_type(String policyholder_type) {
        this.policyholder_type = policyholder_type;
    }

    public String getPolicyholder() {
        return policyholder;
    }

    public void setPolicyholder(String policyholder) {
        this.policyholder = policyholder;
    }

    public List<InsuredDatasBean> getInsuredDatas() {
        return insuredDatas;
    }

    /**
     * Stores the argument itself, so passing null clears the list.
     */
    public void setInsuredDatas(List<InsuredDatasBean> insuredDatas) {
        this.insuredDatas = insuredDatas;
    }

    public String getReturn_money() {
        return return_money;
    }

    public void setReturn_money(String return_money) {
        this.return_money = return_money;
    }

    public String getReturn_score() {
        return return_score;
    }

    public void setReturn_score(String return_score) {
        this.return_score = return_score;
    }

    public String getId() {
        return id;
    }

    /**
     * id is kept apart from gc_id, and the two setters are unrelated, so an object may have one
     * set and not the other.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getInsureds() {
        return insureds;
    }

    public void setInsureds(String insureds) {
        this.insureds = insureds;
    }

    public String getObjects() {
        return objects;
    }

    public void setObjects(String objects) {
        this.objects = objects;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public String getCoupon_uid_id() {
        return coupon_uid_id;
    }

    public void setCoupon_uid_id(String coupon_uid_id) {
        this.coupon_uid_id = coupon_uid_id;
    }

    public String getUpload_type() {
        return upload_type;
    }

    public void setUpload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    public String getApply_file_id() {
        return apply_file_id;
    }

    public void setApply_file_id(String apply_file_id) {
        this.apply_file_id = apply_file_id;
    }

    public String getUnsign_file_id() {
        return unsign_file_id;
    }

    public void setUnsign_file_id(String unsign_file_id) {
        this.unsign_file_id = unsign_file_id;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    /**
     * Reads a field declared further down; Java resolves fields anywhere in the class body, so
     * where it is declared does not change behaviour.
     */
    public String getLetter_file_id() {
        return letter_file_id;
    }

    public void setLetter_file_id(String letter_file_id) {
        this.letter_file_id = letter_file_id;
    }

    /**
     * Declared between accessor pairs rather than with the other fields, but it behaves like them:
     * null until setLetter_file_id runs.
     */
    private String letter_file_id;

    public String getApplicant_time() {
        return applicant_time;
    }

    public void setApplicant_time(String applicant_time) {
        this.applicant_time = applicant_time;
    }

    /**
     * Like letter_file_id, this late declaration has no effect on initialisation order; the field
     * is null until set.
     */
    private String applicant_time;

}
