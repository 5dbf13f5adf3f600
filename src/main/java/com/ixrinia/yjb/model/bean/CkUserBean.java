/*
 * Holds a result code, res_info, an untyped other value and a single DataBean with email and
 * mobile strings. Both classes extend BaseBean and are Serializable, and the accessors only read
 * and write fields.
 */
package com.ixrinia.yjb.model.bean;

public class CkUserBean extends BaseBean {

    /**
     * Null until setData is called, so getData().getEmail() needs a null check first; neither
     * string is validated here.
     */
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

    public static class DataBean extends BaseBean {

        private String email;
        private String mobile;

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
