package com.ixrinia.yjb.model;

import com.ixrinia.yjb.model.bean.BaseBean;

/**
 * Reply of Letters/policy_payment. For WeChat (pay_type 2) data holds the prepay fields that go into
 * a PayReq unchanged; for Alipay (pay_type 3) it holds order_string.
 */
public class PolicyPayBean extends BaseBean {

    private int result;
    private String res_info;
    private DataBean data;
    private Object other;

    public int getResult() {
        return result;
    }

    public String getRes_info() {
        return res_info;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The WeChat prepay fields, plus the signed order string handed to the Alipay PayTask as is.
     */
    public static class DataBean extends WxPayInfo.DataBean {

        private String order_string;

        public String getOrder_string() {
            return order_string;
        }
    }
}
