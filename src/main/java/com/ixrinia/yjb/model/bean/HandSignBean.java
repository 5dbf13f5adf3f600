/*
 * Carries a reply whose data is a single String alongside result, res_info and an untyped other.
 * Each getter returns what its setter stored, with 0 or null before any set.
 */
package com.ixrinia.yjb.model.bean;

public class HandSignBean {

    private int result;
    private String res_info;
    private Object other;
    private String data;

    public int getResult() {
        return result;
    }

    public String getRes_info() {
        return res_info;
    }

    public Object getOther() {
        return other;
    }

    public String getData() {
        return data;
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

    public void setData(String data) {
        this.data = data;
    }
}
