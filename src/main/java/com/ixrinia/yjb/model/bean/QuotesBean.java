package com.ixrinia.yjb.model.bean;

import java.util.List;

/**
 * Reply of getPrice: the insurers' quotes for the chosen court, cause and amount.
 */
public class QuotesBean extends BaseBean {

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
         * Number of quotes as text; "0" means none.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One quote. It is handed to the policy-holder screen in a Bundle, so it is Serializable
         * through BaseBean.
         */
        public static class ListBean extends BaseBean {

            /**
             * The price rule id, sent back as price_id.
             */
            private String id;
            private String gc_id;
            private String company_name;
            private String logo_img;
            private String theme_color;
            private String price;
            private String fee_rate;
            private String single_time;
            /**
             * The next five are not in the reply: the quotes screen copies the user's choices in
             * before passing the quote on.
             */
            private String court_id;
            private String court_name;
            private String cause_id;
            private String object_name;
            private String baoquan_price;

            public String getId() {
                return id;
            }

            public String getGc_id() {
                return gc_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getLogo_img() {
                return logo_img;
            }

            public String getTheme_color() {
                return theme_color;
            }

            public String getPrice() {
                return price;
            }

            public String getFee_rate() {
                return fee_rate;
            }

            public String getSingle_time() {
                return single_time;
            }

            public String getCourt_id() {
                return court_id;
            }

            public String getCourt_name() {
                return court_name;
            }

            public String getCause_id() {
                return cause_id;
            }

            public String getObject_name() {
                return object_name;
            }

            public String getBaoquan_price() {
                return baoquan_price;
            }

            public void setCourt_name(String court_name) {
                this.court_name = court_name;
            }

            public void setCourt_id(String court_id) {
                this.court_id = court_id;
            }

            public void setCause_id(String cause_id) {
                this.cause_id = cause_id;
            }

            public void setObject_name(String object_name) {
                this.object_name = object_name;
            }

            public void setBaoquan_price(String baoquan_price) {
                this.baoquan_price = baoquan_price;
            }
        }
    }
}
