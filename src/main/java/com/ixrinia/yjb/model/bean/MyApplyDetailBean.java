/*
 * Holds one apply-detail response as a tree of plain data holders. The outer object keeps data,
 * other, res_info and result. data opens into nested beans for bill, coupon, letter, letter-node,
 * mail and refund details, plus an int pay type and an untyped file value. No method here
 * validates, converts, copies or computes anything, so a read returns exactly the reference or
 * number last set. Reference fields stay null and int fields stay 0 until a setter runs. Callers
 * must null-check each level before reading deeper, for example getData(), then getRefund(), then
 * getRefund_money().
 */
package com.ixrinia.yjb.model.bean;

/**
 * Extends BaseBean, and the four fields below are the only state this class adds. Nothing here
 * ties result or res_info to whether data is set, so data can be null whatever result holds.
 */
public class MyApplyDetailBean extends BaseBean {

    private DataBean data;
    /**
     * Typed Object, so it can hold a value of any runtime type. Test it with instanceof before
     * casting, or the cast throws ClassCastException.
     */
    private Object other;
    /**
     * Stored exactly as given. It may be null or empty, and no code in this class reads or
     * interprets it.
     */
    private String res_info;
    /**
     * A primitive int, so it reads 0 when never set. That default cannot be told apart from an
     * explicit setResult(0).
     */
    private int result;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it show up in this
     * object. It is null until setData runs.
     */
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

    /**
     * Keeps the caller's object rather than a copy, so later changes the caller makes to it appear
     * here too. Passing null clears the field.
     */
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
     * A static nested class, so it can be built without an outer MyApplyDetailBean. Its simple
     * name is shared with the nested DataBean of MyApplyListBean, ObjectBean and OrderDetailBean,
     * which are distinct, unrelated types. Code that uses more than one must qualify it, as
     * MyApplyDetailBean.DataBean.
     */
    public static class DataBean extends BaseBean {
        /**
         * Each of these nested parts is set on its own, so any one can be null while the others
         * are present. Guard every getter result before use.
         */
        private Bill_InfoBean bill_info;
        private Coupon_InfoBean coupon_info;
        private Letter_InfoBean letter_info;
        private Letter_node_infoBean letter_node_info;
        /**
         * A primitive int that reads 0 when unset. No code here checks or maps its value, so any
         * int is kept as is.
         */
        private int letter_pay_type;
        private Mail_InfoBean mail_info;
        /**
         * Typed Object, unlike the other nested parts, so any value fits. Check its runtime type
         * before casting it.
         */
        private Object letter_file;
        /**
         * A RefundBean here, while Letter_node_infoBean also has a refund field, of type
         * NodeInfoBean. getRefund() on the two classes therefore returns different types, so check
         * which class a call site holds.
         */
        private RefundBean refund;

        public Bill_InfoBean getBill_info() {
            return bill_info;
        }

        public Coupon_InfoBean getCoupon_info() {
            return coupon_info;
        }

        public Letter_InfoBean getLetter_info() {
            return letter_info;
        }

        public Letter_node_infoBean getLetter_node_info() {
            return letter_node_info;
        }

        public int getLetter_pay_type() {
            return letter_pay_type;
        }

        public Mail_InfoBean getMail_info() {
            return mail_info;
        }

        public Object getLetter_file() {
            return letter_file;
        }

        public RefundBean getRefund() {
            return refund;
        }

        public void setBill_info(Bill_InfoBean bill_info) {
            this.bill_info = bill_info;
        }

        public void setCoupon_info(Coupon_InfoBean coupon_info) {
            this.coupon_info = coupon_info;
        }

        public void setLetter_info(Letter_InfoBean letter_info) {
            this.letter_info = letter_info;
        }

        public void setLetter_node_info(Letter_node_infoBean letter_node_info) {
            this.letter_node_info = letter_node_info;
        }

        public void setLetter_pay_type(int letter_pay_type) {
            this.letter_pay_type = letter_pay_type;
        }

        public void setMail_info(Mail_InfoBean mail_info) {
            this.mail_info = mail_info;
        }

        public void setLetter_file(Object letter_file) {
            this.letter_file = letter_file;
        }

        public void setRefund(RefundBean refund) {
            this.refund = refund;
        }

        /**
         * Groups ten NodeInfoBean slots, one per named step such as audit, pay or refund_fail.
         * Each slot is set and read on its own, so any subset can be null. Nothing here orders the
         * steps or keeps one in step with another.
         */
        public static class Letter_node_infoBean extends BaseBean {
            private NodeInfoBean agree_refund;
            private NodeInfoBean apply_refund;
            private NodeInfoBean audit;
            private NodeInfoBean close;
            private NodeInfoBean complete;
            private NodeInfoBean mail_materials;
            private NodeInfoBean pay;
            private NodeInfoBean ready_pay;
            private NodeInfoBean refund;
            private NodeInfoBean refund_fail;

            /**
             * Each getter in this class returns the stored NodeInfoBean reference directly, with
             * no copying or null substitution.
             */
            public NodeInfoBean getAgree_refund() {
                return agree_refund;
            }

            public NodeInfoBean getApply_refund() {
                return apply_refund;
            }

            public NodeInfoBean getAudit() {
                return audit;
            }

            public NodeInfoBean getClose() {
                return close;
            }

            public NodeInfoBean getComplete() {
                return complete;
            }

            public NodeInfoBean getMail_materials() {
                return mail_materials;
            }

            public NodeInfoBean getPay() {
                return pay;
            }

            public NodeInfoBean getReady_pay() {
                return ready_pay;
            }

            /**
             * Returns a NodeInfoBean, not the RefundBean that DataBean.getRefund() returns,
             * despite the shared name.
             */
            public NodeInfoBean getRefund() {
                return refund;
            }

            public NodeInfoBean getRefund_fail() {
                return refund_fail;
            }

            /**
             * Each setter here replaces only its own slot and leaves the other nine untouched.
             */
            public void setAgree_refund(NodeInfoBean agree_refund) {
                this.agree_refund = agree_refund;
            }

            public void setApply_refund(NodeInfoBean apply_refund) {
                this.apply_refund = apply_refund;
            }

            public void setAudit(NodeInfoBean audit) {
                this.audit = audit;
            }

            public void setClose(NodeInfoBean close) {
                this.close = close;
            }

            public void setComplete(NodeInfoBean complete) {
                this.complete = complete;
            }

            public void setMail_materials(NodeInfoBean mail_materials) {
                this.mail_materials = mail_materials;
            }

            public void setPay(NodeInfoBean pay) {
                this.pay = pay;
            }

            public void setReady_pay(NodeInfoBean ready_pay) {
                this.ready_pay = ready_pay;
            }

            public void setRefund(NodeInfoBean refund) {
                this.refund = refund;
            }

            public void setRefund_fail(NodeInfoBean refund_fail) {
                this.refund_fail = refund_fail;
            }
        }

        /**
         * Holds the refund record as strings, apart from file_id. Amounts, times, ids and flags
         * are not parsed here, so a caller must convert them and handle null, empty or non-numeric
         * text itself.
         */
        public static class RefundBean extends BaseBean {
            private String back_mail_file;
            /**
             * The company address parts sit in separate fields. Nothing joins them, so build any
             * full address from the pieces and allow for null parts.
             */
            private String company_address;
            private String company_area;
            private String company_city;
            private String company_name;
            private String company_number;
            private String company_person;
            private String company_province;
            /**
             * Kept as raw text. No format is enforced, so parsing it into a date is left to the
             * reader.
             */
            private String create_time;
            private String express_no;
            /**
             * Typed Object here, while Bill_InfoBean keeps file_id as a String. Code that reads
             * both must not assume one type for the two.
             */
            private Object file_id;
            private String id;
            /**
             * A String, not a boolean, and no code here turns it into a flag. Compare the text
             * directly rather than relying on a default.
             */
            private String is_delete;
            private String modify_time;
            private String order_id;
            private String reason;
            /**
             * An amount kept as text. To compute with it, parse it, for example new
             * BigDecimal("12.50") gives 12.50. The BigDecimal constructor throws
             * NumberFormatException on empty or non-numeric text and NullPointerException on null.
             */
            private String refund_money;
            private String remark;
            /**
             * Raw text with no checked set of values. Setting it changes nothing else in this
             * bean.
             */
            private String status;

            public String getBack_mail_file() {
                return back_mail_file;
            }

            public String getCompany_address() {
                return company_address;
            }

            public String getCompany_area() {
                return company_area;
            }

            public String getCompany_city() {
                return company_city;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_number() {
                return company_number;
            }

            public String getCompany_person() {
                return company_person;
            }

            public String getCompany_province() {
                return company_province;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getExpress_no() {
                return express_no;
            }

            public Object getFile_id() {
                return file_id;
            }

            public String getId() {
                return id;
            }

            public String getIs_delete() {
                return is_delete;
            }

            public String getModify_time() {
                return modify_time;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getReason() {
                return reason;
            }

            public String getRefund_money() {
                return refund_money;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Each setter in RefundBean stores the argument as is, so null or empty text is
             * accepted without complaint.
             */
            public void setBack_mail_file(String back_mail_file) {
                this.back_mail_file = back_mail_file;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
            }

            public void setCompany_area(String company_area) {
                this.company_area = company_area;
            }

            public void setCompany_city(String company_city) {
                this.company_city = company_city;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setCompany_number(String company_number) {
                this.company_number = company_number;
            }

            public void setCompany_person(String company_person) {
                this.company_person = company_person;
            }

            public void setCompany_province(String company_province) {
                this.company_province = company_province;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setExpress_no(String express_no) {
                this.express_no = express_no;
            }

            public void setFile_id(Object file_id) {
                this.file_id = file_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }

            public void setModify_time(String modify_time) {
                this.modify_time = modify_time;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setRefund_money(String refund_money) {
                this.refund_money = refund_money;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * All five coupon values are strings, including coupon_discount, coupon_full_min and
         * coupon_reduction. Nothing here computes a price from them, and each can be null
         * independently of the others.
         */
        public static class Coupon_InfoBean extends BaseBean {

            private String coupon_discount;
            private String coupon_full_min;
            private String coupon_name;
            private String coupon_reduction;
            /**
             * A String, not an enum, so any text is accepted. No code here branches on it.
             */
            private String coupon_type;

            public String getCoupon_discount() {
                return coupon_discount;
            }

            public String getCoupon_full_min() {
                return coupon_full_min;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getCoupon_reduction() {
                return coupon_reduction;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            /**
             * Stores the text unchanged. A value such as "0.8" stays a string until a caller
             * parses it.
             */
            public void setCoupon_discount(String coupon_discount) {
                this.coupon_discount = coupon_discount;
            }

            public void setCoupon_full_min(String coupon_full_min) {
                this.coupon_full_min = coupon_full_min;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setCoupon_reduction(String coupon_reduction) {
                this.coupon_reduction = coupon_reduction;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }
        }

        /**
         * Twenty-one string fields and no logic. Every getter returns exactly what the matching
         * setter stored, so an unset field reads null.
         */
        public static class Bill_InfoBean extends BaseBean {

            private String added;
            private String address;
            private String bank_branch;
            /**
             * As a String it keeps leading zeros and digit runs longer than any int or long could
             * hold. Do not convert it to a number type.
             */
            private String bank_number;
            private String bill_path;
            private String contact_mobile;
            private String contact_person;
            private String create_time;
            private String email;
            private String exp_name;
            private String exp_number;
            /**
             * A String here, unlike RefundBean.file_id, which is typed Object.
             */
            private String file_id;
            private String id;
            private String legal_person;
            /**
             * Kept as text, not as a reference to the letter_info bean beside it in DataBean.
             * Nothing here checks that the two refer to the same letter.
             */
            private String letter_id;
            private String look_up;
            private String modify_time;
            private String status;
            private String subject;
            private String tax_number;
            /**
             * Raw text. No code here restricts it or reads other fields based on it.
             */
            private String type;

            public String getAdded() {
                return added;
            }

            public String getAddress() {
                return address;
            }

            public String getBank_branch() {
                return bank_branch;
            }

            public String getBank_number() {
                return bank_number;
            }

            public String getBill_path() {
                return bill_path;
            }

            public String getContact_mobile() {
                return contact_mobile;
            }

            public String getContact_person() {
                return contact_person;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEmail() {
                return email;
            }

            public String getExp_name() {
                return exp_name;
            }

            public String getExp_number() {
                return exp_number;
            }

            public String getFile_id() {
                return file_id;
            }

            public String getId() {
                return id;
            }

            public String getLegal_person() {
                return legal_person;
            }

            public String getLetter_id() {
                return letter_id;
            }

            public String getLook_up() {
                return look_up;
            }

            public String getModify_time() {
                return modify_time;
            }

            public String getStatus() {
                return status;
            }

            public String getSubject() {
                return subject;
            }

            public String getTax_number() {
                return tax_number;
            }

            public String getType() {
                return type;
            }

            public void setAdded(String added) {
                this.added = added;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBank_branch(String bank_branch) {
                this.bank_branch = bank_branch;
            }

            public void setBank_number(String bank_number) {
                this.bank_number = bank_number;
            }

            public void setBill_path(String bill_path) {
                this.bill_path = bill_path;
            }

            public void setContact_mobile(String contact_mobile) {
                this.contact_mobile = contact_mobile;
            }

            public void setContact_person(String contact_person) {
                this.contact_person = contact_person;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setExp_name(String exp_name) {
                this.exp_name = exp_name;
            }

            public void setExp_number(String exp_number) {
                this.exp_number = exp_number;
            }

            public void setFile_id(String file_id) {
                this.file_id = file_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLegal_person(String legal_person) {
                this.legal_person = legal_person;
            }

            public void setLetter_id(String letter_id) {
                this.letter_id = letter_id;
            }

            public void setLook_up(String look_up) {
                this.look_up = look_up;
            }

            public void setModify_time(String modify_time) {
                this.modify_time = modify_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setTax_number(String tax_number) {
                this.tax_number = tax_number;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Eleven string fields about the mail record. Like the other parts it only holds values,
         * so mail_type and status are raw text with no checked set of values.
         */
        public static class Mail_InfoBean extends BaseBean {

            private String create_time;
            /**
             * Nothing here compares this value with Bill_InfoBean.letter_id or with the
             * letter_info part, so the three can differ.
             */
            private String letter_id;
            private String mail_address;
            private String mail_describe;
            private String mail_file_id;
            private String mail_id;
            private String mail_linkman;
            private String mail_mobile;
            /**
             * Any text is accepted. No code here branches on it or requires the address fields to
             * be filled for a given value.
             */
            private String mail_type;
            private String modify_time;
            private String status;

            public String getCreate_time() {
                return create_time;
            }

            public String getLetter_id() {
                return letter_id;
            }

            public String getMail_address() {
                return mail_address;
            }

            public String getMail_describe() {
                return mail_describe;
            }

            public String getMail_file_id() {
                return mail_file_id;
            }

            public String getMail_id() {
                return mail_id;
            }

            public String getMail_linkman() {
                return mail_linkman;
            }

            public String getMail_mobile() {
                return mail_mobile;
            }

            public String getMail_type() {
                return mail_type;
            }

            public String getModify_time() {
                return modify_time;
            }

            public String getStatus() {
                return status;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setLetter_id(String letter_id) {
                this.letter_id = letter_id;
            }

            public void setMail_address(String mail_address) {
                this.mail_address = mail_address;
            }

            public void setMail_describe(String mail_describe) {
                this.mail_describe = mail_describe;
            }

            public void setMail_file_id(String mail_file_id) {
                this.mail_file_id = mail_file_id;
            }

            public void setMail_id(String mail_id) {
                this.mail_id = mail_id;
            }

            public void setMail_linkman(String mail_linkman) {
                this.mail_linkman = mail_linkman;
            }

            public void setMail_mobile(String mail_mobile) {
                this.mail_mobile = mail_mobile;
            }

            public void setMail_type(String mail_type) {
                this.mail_type = mail_type;
            }

            public void setModify_time(String modify_time) {
                this.modify_time = modify_time;
            }

            /**
             * Overwrites any earlier status. No history of previous values is kept.
             */
            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
