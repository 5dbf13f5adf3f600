/*
 * Holds one upload response as plain mutable state: an int result, a res_info message, an untyped
 * other value and a nested DataBean describing the stored file. Nothing is computed or checked,
 * and each getter returns exactly what its matching setter last stored. A fresh instance therefore
 * reads null for every reference field and 0 for every int. The underscores are part of each
 * property name (getRes_info, getFile_id), so renaming a field or accessor changes the property
 * name that any name-based binding sees.
 */
package com.ixrinia.yjb.model.bean;

public class UploadBean  extends BaseBean{

    /**
     * Stays null until setData is called, so callers must check it before reading any file detail.
     */
    private DataBean data;
    /**
     * Typed as Object, so any value can be stored and callers must cast or inspect it themselves.
     */
    private Object other;
    private String res_info;
    /**
     * A primitive int, so an instance whose result was never set reads 0, the same as an explicit
     * 0.
     */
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

    /**
     * Nested file record; being static, it needs no outer UploadBean instance and can be created
     * and filled on its own.
     */
    public static class DataBean extends BaseBean {

        private String act_obj;
        private String action_type;
        private String create_time;
        private String file_id;
        private String file_name;
        private String file_path;
        /**
         * The size is kept as text, not a number, so any arithmetic needs parsing, which can fail
         * on an empty or non-numeric value.
         */
        private String file_size;
        private String file_suffix_name;
        private String file_type;
        /**
         * gc_id and is_delete are the only int fields here, so they default to 0 when unset while
         * all the others default to null.
         */
        private int gc_id;
        private int is_delete;
        private String modify_time;
        private String name;
        private String properties;
        private String uid;

        public String getAct_obj() {
            return act_obj;
        }

        public String getAction_type() {
            return action_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getFile_suffix_name() {
            return file_suffix_name;
        }

        public String getFile_type() {
            return file_type;
        }

        public int getGc_id() {
            return gc_id;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public String getModify_time() {
            return modify_time;
        }

        public String getName() {
            return name;
        }

        public String getProperties() {
            return properties;
        }

        public String getUid() {
            return uid;
        }

        public void setAct_obj(String act_obj) {
            this.act_obj = act_obj;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public void setFile_suffix_name(String file_suffix_name) {
            this.file_suffix_name = file_suffix_name;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public void setGc_id(int gc_id) {
            this.gc_id = gc_id;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProperties(String properties) {
            this.properties = properties;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
