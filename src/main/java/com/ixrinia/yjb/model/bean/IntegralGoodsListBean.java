/*
 * Holds one page of goods. The outer object carries result, res_info, other and a DataBean whose
 * paging counters sit beside a list of ListBean items. Here the outer class is not a BaseBean
 * while DataBean and ListBean are, which is the reverse of IntegralBean. No field is validated,
 * and each getter returns what was last stored.
 */
package com.ixrinia.yjb.model.bean;

import java.util.List;

public class IntegralGoodsListBean {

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

    public static class DataBean extends BaseBean{

        private String total;
        private int now_page;
        /**
         * total_page reads 0 on a fresh bean, so a loop of the form now_page < total_page runs no
         * pages until it is set.
         */
        private int total_page;
        /**
         * Shared with callers by reference through getList and setList. A null list throws when
         * iterated, while an empty one yields no items.
         */
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setNow_page(int now_page) {
            this.now_page = now_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item. goods_integral is a String, so comparing it against a number needs parsing and
         * a null check.
         */
        public static class ListBean extends BaseBean{

            private String goods_id;
            private String goods_name;
            private String goods_describe;
            /**
             * goods_image, file_path and file_thumb_path are three separate Strings and none is
             * derived from another, so a display that falls back from one to the next must choose
             * the order itself.
             */
            private String goods_image;
            private String goods_integral;
            private String file_path;
            private String file_thumb_path;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_describe() {
                return goods_describe;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_integral() {
                return goods_integral;
            }

            public String getFile_path() {
                return file_path;
            }

            public String getFile_thumb_path() {
                return file_thumb_path;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_describe(String goods_describe) {
                this.goods_describe = goods_describe;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public void setGoods_integral(String goods_integral) {
                this.goods_integral = goods_integral;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public void setFile_thumb_path(String file_thumb_path) {
                this.file_thumb_path = file_thumb_path;
            }
        }
    }
}
