package com.ixrinia.yjb.model.bean;

/**
 * Reply of getSupMaterialCount: how many supplementary materials the application already has.
 */
public class SupMaterialCountBean extends BaseBean {

    private DataBean data;
    private Object other;
    private String res_info;
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }

    public static class DataBean extends BaseBean {

        /**
         * Shown as is, so it is kept as text.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }
}
