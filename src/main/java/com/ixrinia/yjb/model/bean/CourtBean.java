/*
 * Holds a court list reply: result and res_info for status, an untyped other value, and data as a
 * List of DataBean entries, one per court with every attribute as a String. Fields are plain
 * storage with no checks, so a fresh instance has result 0 and all references null.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class CourtBean extends BaseBean{

    private int result;
    private String res_info;
    /**
     * Typed as Object, so its runtime type depends on what was stored, and callers must test it
     * before a cast.
     */
    private Object other;
    /**
     * Unlike the paged beans, data is a bare List with no page counters. getData returns the
     * stored reference, so callers see and share the same list.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getRes_info() {
        return res_info;
    }

    public Object getOther() {
        return other;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and extends BaseBean. Every field is a String, including is_internet and
     * max_mail_day, so a caller wanting a boolean or a number must convert it and handle null.
     */
    public static class DataBean extends BaseBean{

        private String id;
        private String area;
        private String type;
        private String court_name;
        private String court_area_code;
        private String court_word;
        /**
         * url and url_wx are two separate Strings, and setting one never fills the other.
         */
        private String url;
        private String url_wx;
        private String court_belong;
        private String is_internet;
        private String max_mail_day;

        public String getId() {
            return id;
        }

        public String getArea() {
            return area;
        }

        public String getType() {
            return type;
        }

        public String getCourt_name() {
            return court_name;
        }

        public String getCourt_area_code() {
            return court_area_code;
        }

        public String getCourt_word() {
            return court_word;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_wx() {
            return url_wx;
        }

        public String getCourt_belong() {
            return court_belong;
        }

        public String getIs_internet() {
            return is_internet;
        }

        public String getMax_mail_day() {
            return max_mail_day;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCourt_name(String court_name) {
            this.court_name = court_name;
        }

        public void setCourt_area_code(String court_area_code) {
            this.court_area_code = court_area_code;
        }

        public void setCourt_word(String court_word) {
            this.court_word = court_word;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrl_wx(String url_wx) {
            this.url_wx = url_wx;
        }

        public void setCourt_belong(String court_belong) {
            this.court_belong = court_belong;
        }

        public void setIs_internet(String is_internet) {
            this.is_internet = is_internet;
        }

        public void setMax_mail_day(String max_mail_day) {
            this.max_mail_day = max_mail_day;
        }
    }
}
