package com.ixrinia.yjb.model;

import com.google.gson.annotations.SerializedName;
import com.ixrinia.yjb.model.bean.BaseBean;

/**
 * Reply of finance/apply_charge. For a WeChat top-up, data holds the prepay fields that go into a
 * PayReq unchanged.
 */
public class WxPayInfo extends BaseBean {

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

    public static class DataBean extends BaseBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the JSON key is mapped onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
