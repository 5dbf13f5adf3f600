package com.ixrinia.yjb.model.bean;

/**
 * Reply of refundInfo. Nothing reads its payload, so data is left untyped.
 */
public class OrderrefundInfo extends BaseBean {

    private Object data;
    private Object other;
    private String res_info;
    private int result;

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }
}
