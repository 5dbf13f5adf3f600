/*
 * Holds one page of point records. The outer object carries result, res_info, other and a
 * DataBean. DataBean adds integral_num beside the paging counters and a list of ListBean rows. All
 * amounts are Strings, so nothing is summed here, and only the outer class extends BaseBean.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class IntegralBean extends BaseBean{

    private DataBean data;
    private int result;
    private String res_info;
    private Object other;

    public DataBean getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public String getRes_info() {
        return res_info;
    }

    public Object getOther() {
        return other;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean {

        /**
         * integral_num is stored independently of the rows. Nothing recomputes it from the
         * integrals in list, so the two can disagree if they were set that way.
         */
        private String integral_num;
        private int now_page;
        /**
         * total is a String and the page counters are ints, so comparing them needs a parse first.
         * The ints read 0 until set.
         */
        private String total;
        private int total_page;
        /**
         * getList returns this same reference, so callers share the stored rows and can change
         * them.
         */
        private List<ListBean> list;

        public String getIntegral_num() {
            return integral_num;
        }

        public int getNow_page() {
            return now_page;
        }

        public String getTotal() {
            return total;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setIntegral_num(String integral_num) {
            this.integral_num = integral_num;
        }

        public void setNow_page(int now_page) {
            this.now_page = now_page;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row. integrals is a String, so adding rows up needs each one parsed first: "10" and
         * "5" give 15 only after conversion.
         */
        public static class ListBean {

            private String id;
            private String integrals;
            private String letter_id;
            /**
             * legar is held and returned as given, with no conversion.
             */
            private String legar;
            private String user_type;
            private String create_time;

            public String getId() {
                return id;
            }


            public String getIntegrals() {
                return integrals;
            }

            public String getLetter_id() {
                return letter_id;
            }

            public String getLegar() {
                return legar;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setId(String id) {
                this.id = id;
            }


            public void setIntegrals(String integrals) {
                this.integrals = integrals;
            }

            public void setLetter_id(String letter_id) {
                this.letter_id = letter_id;
            }

            public void setLegar(String legar) {
                this.legar = legar;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
