/*
 * Mutable holder for a response made of a result code, a res_info message, an untyped other value
 * and a nested DataBean that carries one information string. Fields read as null, and result as 0,
 * until their setters run.
 */
package com.ixrinia.yjb.model.bean;

public class InvitationCodeBean {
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
     * Static nested, so it can be created without an outer InvitationCodeBean instance.
     */
    public static class DataBean {
        private String information;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }
    }
}
