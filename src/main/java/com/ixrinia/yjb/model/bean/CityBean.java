/*
 * Holds a result code, res_info, an untyped other value and a list of DataBean entries, each an
 * int id and a name. Neither class extends BaseBean.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class CityBean {

    private Object other;
    private String res_info;
    private int result;
    private List<DataBean> data;

    public Object getOther() {
        return other;
    }

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int here, unlike the String ids in the other beans, so it reads 0 when never set and
         * cannot be compared with them without conversion.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
