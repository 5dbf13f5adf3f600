package com.ixrinia.yjb.model.bean;

/**
 * One step of an application's progress, as listed in letter_node_info and in the timeline.
 */
public class NodeInfoBean extends BaseBean {

    private String title;
    private String create_at;
    private String marktxt;
    /**
     * Filled for the close and refund_fail steps instead of marktxt.
     */
    private String reason;
    /**
     * The application status this step belongs to, for example "13" for a failed refund. Callers
     * compare it without a null check.
     */
    private String status;
    /**
     * date and time are the two lines of the timeline's left column.
     */
    private String date;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getMarktxt() {
        return marktxt;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
