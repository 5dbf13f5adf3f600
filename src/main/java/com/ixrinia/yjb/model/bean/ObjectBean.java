/*
 * Holds a response whose data is a list of small records, each with create_time, id, is_delete and
 * name kept as strings. The outer fields follow the same shape as the other response beans, and no
 * method does more than store or return a value.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class ObjectBean extends BaseBean {

    /**
     * Null until set, which differs from an empty list. Check for null before iterating or calling
     * size().
     */
    private List<DataBean> data;
    private Object other;
    private String res_info;
    private int result;

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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

    /**
     * Unlike the nested DataBean classes in the other beans, this one does not extend BaseBean, so
     * it has none of that class's members.
     */
    public static class DataBean {

        private String create_time;
        private String id;
        /**
         * Text rather than a boolean. No code here filters records by it, so callers decide how to
         * treat each value.
         */
        private String is_delete;
        private String name;

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getName() {
            return name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
