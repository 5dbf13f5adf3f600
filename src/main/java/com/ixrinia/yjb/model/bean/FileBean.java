/*
 * Describes one stored file record as sixteen String fields with matching getters and setters.
 * Nothing is derived or validated, so every field is null until its setter runs. It extends
 * BaseBean and has no nested types, so it can sit directly in a list of such records.
 */
package com.ixrinia.yjb.model.bean;

public class FileBean extends BaseBean{

    /**
     * id and file_id are independent Strings. Nothing ties one to the other, so code that needs
     * both must set both.
     */
    private String id;
    private String file_name;
    private String file_path;
    /**
     * The thumbnail path is stored apart from file_path and is not derived from it, so a record
     * may hold one without the other.
     */
    private String file_thumb_path;
    private String file_uri;
    /**
     * create_time and modify_time are kept as raw Strings, so ordering records by time requires
     * parsing them first.
     */
    private String create_time;
    private String modify_time;
    /**
     * is_delete is a String, not a boolean, so callers must compare its text and treat null as its
     * own case.
     */
    private String is_delete;
    private String file_id;
    private String name;
    private String letter_id;
    private String action_type;
    private String supplement;
    private String type;
    private String properties;
    private String belong;

    public String getId() {
        return id;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFile_thumb_path() {
        return file_thumb_path;
    }

    public String getFile_uri() {
        return file_uri;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getName() {
        return name;
    }

    public String getLetter_id() {
        return letter_id;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getSupplement() {
        return supplement;
    }

    public String getType() {
        return type;
    }

    public String getProperties() {
        return properties;
    }

    public String getBelong() {
        return belong;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setFile_thumb_path(String file_thumb_path) {
        this.file_thumb_path = file_thumb_path;
    }

    public void setFile_uri(String file_uri) {
        this.file_uri = file_uri;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLetter_id(String letter_id) {
        this.letter_id = letter_id;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }
}
