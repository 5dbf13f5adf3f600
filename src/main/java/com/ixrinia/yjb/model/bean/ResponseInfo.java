package com.ixrinia.yjb.model.bean;

/**
 * Bare reply envelope, for calls whose callers read only the result code and its message.
 */
public class ResponseInfo extends BaseBean {

    private Object data;
    private Object other;
    private String res_info;
    /**
     * 0 is success; 10000 means the session is no longer valid.
     */
    private int result;

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }
}
