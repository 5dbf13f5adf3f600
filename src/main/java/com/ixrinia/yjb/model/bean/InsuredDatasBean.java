/*
 * Describes one insured party as seven String fields with plain getters and setters. It extends
 * BaseBean, so it can be handled wherever a BaseBean is expected.
 */
package com.ixrinia.yjb.model.bean;

public class InsuredDatasBean extends BaseBean{

    /**
     * reg_code and identity are separate fields, and the bean never checks that either one is
     * filled.
     */
    private String reg_code;
    private String insured_name;
    private String legal_name;
    private String mobile;
    private String identity;
    /**
     * is_policyholder and user_type are Strings rather than a boolean or enum, so callers compare
     * text and must treat null as a separate case.
     */
    private String is_policyholder;
    private String user_type;

    public String getReg_code() {
        return reg_code;
    }

    public String getInsured_name() {
        return insured_name;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIs_policyholder() {
        return is_policyholder;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setReg_code(String reg_code) {
        this.reg_code = reg_code;
    }

    public void setInsured_name(String insured_name) {
        this.insured_name = insured_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIs_policyholder(String is_policyholder) {
        this.is_policyholder = is_policyholder;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
