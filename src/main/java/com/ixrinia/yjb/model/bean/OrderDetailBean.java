/*
 * Holds one order-detail response: the outer object wraps data, other, res_info and result, and
 * data is a flat record of twenty-eight string fields. Every method only stores or returns a
 * field, so the bean applies no rules of its own, and any field may be null. Numbers, times and
 * flags all stay as text, and callers parse them where they need values.
 */
package com.ixrinia.yjb.model.bean;

public class OrderDetailBean extends BaseBean {

    private DataBean data;
    /**
     * Typed Object, so test its runtime type before casting.
     */
    private Object other;
    private String res_info;
    /**
     * A primitive int that reads 0 when never set. Nothing here links it to whether data is
     * present.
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
     * Shares only its simple name with the other DataBean classes; it is a separate type. It keeps
     * id and order_id as two separate strings, and nothing here requires them to match or relates
     * either one to letter_id.
     */
    public static class DataBean extends BaseBean {

        /**
         * Kept as raw text. No date format is enforced, and an empty or null value passes through
         * unchanged.
         */
        private String app_refund_time;
        private String company_name;
        private String content;
        private String create_time;
        private String gc_id;
        private String id;
        private String invoice_file_id;
        private String invoice_status;
        /**
         * Flags kept as strings, not booleans. If a caller converts one, note that
         * Boolean.parseBoolean("1") returns false; it returns true only for "true", ignoring case.
         */
        private String is_applicant;
        private String is_send;
        private String letter_id;
        private String letter_number;
        private String mail_address;
        private String mail_linkman;
        private String mail_mobile;
        private String modify_time;
        /**
         * money, payment_money and refund_money are three separate texts. Nothing here checks that
         * one bounds another, so each must be parsed and compared by the caller, with null and
         * non-numeric text handled there.
         */
        private String money;
        private String order_id;
        private String order_no;
        private String payment_money;
        private String policyholder;
        private String reason;
        private String refund_money;
        /**
         * Kept as an opaque string. No code here parses or splits it.
         */
        private String return_data;
        private String status;
        private String test;
        private String type;
        private String uid;

        public String getApp_refund_time() {
            return app_refund_time;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGc_id() {
            return gc_id;
        }

        public String getId() {
            return id;
        }

        public String getInvoice_file_id() {
            return invoice_file_id;
        }

        public String getInvoice_status() {
            return invoice_status;
        }

        public String getIs_applicant() {
            return is_applicant;
        }

        public String getIs_send() {
            return is_send;
        }

        public String getLetter_id() {
            return letter_id;
        }

        public String getLetter_number() {
            return letter_number;
        }

        public String getMail_address() {
            return mail_address;
        }

        public String getMail_linkman() {
            return mail_linkman;
        }

        public String getMail_mobile() {
            return mail_mobile;
        }

        public String getModify_time() {
            return modify_time;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPayment_money() {
            return payment_money;
        }

        public String getPolicyholder() {
            return policyholder;
        }

        public String getReason() {
            return reason;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getReturn_data() {
            return return_data;
        }

        public String getStatus() {
            return status;
        }

        public String getTest() {
            return test;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Each setter in this class stores its argument unchanged, so null, empty or malformed
         * text is accepted without complaint.
         */
        public void setApp_refund_time(String app_refund_time) {
            this.app_refund_time = app_refund_time;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoice_file_id(String invoice_file_id) {
            this.invoice_file_id = invoice_file_id;
        }

        public void setInvoice_status(String invoice_status) {
            this.invoice_status = invoice_status;
        }

        public void setIs_applicant(String is_applicant) {
            this.is_applicant = is_applicant;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public void setLetter_id(String letter_id) {
            this.letter_id = letter_id;
        }

        public void setLetter_number(String letter_number) {
            this.letter_number = letter_number;
        }

        public void setMail_address(String mail_address) {
            this.mail_address = mail_address;
        }

        public void setMail_linkman(String mail_linkman) {
            this.mail_linkman = mail_linkman;
        }

        public void setMail_mobile(String mail_mobile) {
            this.mail_mobile = mail_mobile;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPayment_money(String payment_money) {
            this.payment_money = payment_money;
        }

        public void setPolicyholder(String policyholder) {
            this.policyholder = policyholder;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        public void setReturn_data(String return_data) {
            this.return_data = return_data;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTest(String test) {
            this.test = test;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
