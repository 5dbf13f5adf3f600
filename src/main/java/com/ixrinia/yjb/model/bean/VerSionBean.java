/*
 * Holds a version-check response: the usual result, res_info and other fields, plus a DataBean
 * whose create_time, froced_update and version are all stored as text. Unlike the other beans
 * here, neither class extends BaseBean.
 */
package com.ixrinia.yjb.model.bean;

public class VerSionBean {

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

    public static class DataBean {

        private String create_time;
        /**
         * froced_update is a String, not a boolean, so callers must compare its text themselves;
         * it is null when never set.
         */
        private String froced_update;
        private String version;

        public String getCreate_time() {
            return create_time;
        }

        public String getFroced_update() {
            return froced_update;
        }

        /**
         * The version is returned as text, so ordering two versions needs explicit parsing,
         * because plain string comparison puts "10" before "9".
         */
        public String getVersion() {
            return version;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFroced_update(String froced_update) {
            this.froced_update = froced_update;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
