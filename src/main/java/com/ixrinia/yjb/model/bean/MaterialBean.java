/*
 * Wraps a response whose data section groups four MaterialFileBean slots: letter, agency, apply
 * and bill. Each slot is set and read independently and can be null on its own, so callers should
 * check each one rather than assume all four arrive together. result defaults to 0 and the other
 * fields to null.
 */
package com.ixrinia.yjb.model.bean;

public class MaterialBean extends BaseBean {

    private DataBean data;
    private Object other;
    private String res_info;
    /**
     * result is a primitive int, so it reads 0 rather than null when never assigned.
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
     * Unlike InvitationCodeBean.DataBean, this nested type also extends BaseBean.
     */
    public static class DataBean extends BaseBean {

        private MaterialFileBean letter_file;
        private MaterialFileBean agency_file;
        private MaterialFileBean apply_file;
        private MaterialFileBean bill_file;

        public MaterialFileBean getLetter_file() {
            return letter_file;
        }

        public MaterialFileBean getAgency_file() {
            return agency_file;
        }

        public MaterialFileBean getApply_file() {
            return apply_file;
        }

        public MaterialFileBean getBill_file() {
            return bill_file;
        }

        /**
         * Replaces only the letter slot; the other three keep their references.
         */
        public void setLetter_file(MaterialFileBean letter_file) {
            this.letter_file = letter_file;
        }

        public void setAgency_file(MaterialFileBean agency_file) {
            this.agency_file = agency_file;
        }

        public void setApply_file(MaterialFileBean apply_file) {
            this.apply_file = apply_file;
        }

        public void setBill_file(MaterialFileBean bill_file) {
            this.bill_file = bill_file;
        }
    }
}
