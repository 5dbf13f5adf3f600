package com.ixrinia.yjb.model;

/**
 * EventBus payload posted sticky by the WeChat callback activities. type is 1 for login, 2 for
 * share and 3 for pay; errCode is BaseResp.errCode unchanged; code is the login authorization code,
 * "" for the other types.
 */
public class WxEvent {

    private int type;
    private int errCode;
    private String code;

    public WxEvent(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
