/*
 * Carries a reply whose data is a single int beside result, res_info and other. Unlike most beans
 * here it does not extend BaseBean, and data reads 0 both when unset and when set to 0.
 */
package com.ixrinia.yjb.model.bean;

public class ErrorCountsInfo {

    private int data;
    private int result;
    private String res_info;
    private Object other;

    public int getData() {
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

    public void setData(int data) {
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
}
