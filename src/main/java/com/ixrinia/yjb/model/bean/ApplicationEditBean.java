/*
 * Carries the editable fields of an application: a letters_id, policyholder details, applicant
 * name and mobile, and a list of InsuredDatasBean entries. It extends BaseBean and so is
 * Serializable. Every accessor simply reads or writes its field; nothing is validated, and every
 * value except the list is a String.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class ApplicationEditBean extends BaseBean {

    /**
     * getInsuredDatas returns this same list reference, so changes through it alter this bean; it
     * stays null until set.
     */
    private List<InsuredDatasBean> insuredDatas;
    /**
     * Named letters_id here, while ApplicationBean uses letter_id; these are separate fields on
     * separate classes, and nothing copies one into the other.
     */
    private String letters_id;
    private String policyholder;
    private String policyholder_type;
    private String policyholder_legal;
    private String policyholder_mobile;
    private String policyholder_credit_code;
    private String policyholder_cert_no;
    /**
     * The applicant fields are distinct from the policyholder fields; setting one pair never fills
     * in the other.
     */
    private String applicant_name;
    private String applicant_mobile;

    public String getApplicant_name() {
        return applicant_name;
    }

    public void setApplicant_name(String applicant_name) {
        this.applicant_name = applicant_name;
    }

    public String getApplicant_mobile() {
        return applicant_mobile;
    }

    public void setApplicant_mobile(String applicant_mobile) {
        this.applicant_mobile = applicant_mobile;
    }

    public List<InsuredDatasBean> getInsuredDatas() {
        return insuredDatas;
    }

    public void setInsuredDatas(List<InsuredDatasBean> insuredDatas) {
        this.insuredDatas = insuredDatas;
    }

    public String getLetters_id() {
        return letters_id;
    }

    public void setLetters_id(String letters_id) {
        this.letters_id = letters_id;
    }

    public String getPolicyholder() {
        return policyholder;
    }

    public void setPolicyholder(String policyholder) {
        this.policyholder = policyholder;
    }

    public String getPolicyholder_type() {
        return policyholder_type;
    }

    public void setPolicyholder_type(String policyholder_type) {
        this.policyholder_type = policyholder_type;
    }

    public String getPolicyholder_legal() {
        return policyholder_legal;
    }

    public void setPolicyholder_legal(String policyholder_legal) {
        this.policyholder_legal = policyholder_legal;
    }

    public String getPolicyholder_mobile() {
        return policyholder_mobile;
    }

    public void setPolicyholder_mobile(String policyholder_mobile) {
        this.policyholder_mobile = policyholder_mobile;
    }

    public String getPolicyholder_credit_code() {
        return policyholder_credit_code;
    }

    public void setPolicyholder_credit_code(String policyholder_credit_code) {
        this.policyholder_credit_code = policyholder_credit_code;
    }

    public String getPolicyholder_cert_no() {
        return policyholder_cert_no;
    }

    public void setPolicyholder_cert_no(String policyholder_cert_no) {
        this.policyholder_cert_no = policyholder_cert_no;
    }
}
