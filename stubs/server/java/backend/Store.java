// Stand-in for the app's backend: its in-memory state, seeded from stubs/server/seed.json with
// what only the operator could enter.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store {

    public static class User {
        public String uid;
        public String mobile = "";
        public String password;
        public String username;
        public String avatar = "";
        public String user_type = "0";
        public String real_name = "";
        public String real_name_time = "";
        public String id_card = "";
        public String lawyer_cert_no = "";
        public String money = "0.00";
        public String frozen_money = "0.00";
        public int integral;
        public String openid;
    }

    /** An uploaded or generated file; served by ugf/preview and under static/. */
    public static class FileRec {
        public String file_id;
        public String uid;
        public String action_type;
        public String file_name;
        public String file_path;
        public String file_thumb_path;
        public String type;
        public transient String contentType;
        public transient byte[] bytes;
    }

    /** An application for a guarantee (a "letter"), as Letter_InfoBean reads it. */
    public static class Letter {
        public String id;
        public transient String uid;
        public String letter_number;
        public String gc_id;
        public transient String price_id;
        public transient String court_id;
        public transient String cause_id;
        public String company_name;
        public String logo_img;
        public String goods_name = "诉讼财产保全责任保险保函";
        public String court_name;
        public String objects;
        public String preservation_amount;
        public String actual_money;
        public String actual_rate;
        public String actual_pay_money = "0.00";
        public String refund_money = "0.00";
        public String status;
        public String status_name;
        public String sup_info = "";
        public String mail_type = "";
        public String upload_type = "0";
        public String policyholder = "";
        public String applicant_name = "";
        public String applicant_mobile = "";
        public String create_time;
        public String apply_file_id = "0";
        public String unsign_file_id = "0";
        public String letter_file_id = "0";
        public String coupon_uid_id = "";
        public List<Map<String, Object>> insuredDatas = new ArrayList<>();
        /** [{file_id, action_type}] */
        public transient List<Map<String, String>> files = new ArrayList<>();
        /** node key (audit, ready_pay, ...) to {title, create_at, marktxt, reason, status} */
        public transient Map<String, Map<String, String>> nodes = new LinkedHashMap<>();
        public transient Map<String, Object> mail_info;
        public transient Map<String, Object> bill_info;
        public transient String pay_type;
        public transient String agency_file_id = "0";
        public transient String bill_file_id = "0";
    }

    /** A coupon a user holds. */
    public static class Coupon {
        public String coupon_uid_id;
        public String id;
        public transient String uid;
        public String coupon_id;
        public String coupon_name;
        public String coupon_type;
        public String coupon_reduction;
        public String coupon_discount;
        public String coupon_full_min;
        public String coupon_banner = "";
        public String sale_value = "0";
        public String create_time;
        public String end_time;
        public String use_status = "0";
    }

    /** A notice about one of the user's applications. */
    public static class Message {
        public String id;
        public transient String uid;
        public String letters_id;
        public String title;
        public String msg;
        public String sdate;
        public String rdate = "";
        public String status = "0";
    }

    /** A wallet record: type 1 top-up, 2 refund, 3 payment, 4 withdrawal, 5 fee; status 0 pending, 1 done. */
    public static class Finance {
        public String id;
        public transient String uid;
        public String type;
        public String status;
        public String money;
        public String balance;
        public String serial_no;
        public String rel_id = "";
        public String create_time;
        public String modify_time;
    }

    /** A points record: user_type 0 gained, 1 spent. */
    public static class Integral {
        public String id;
        public transient String uid;
        public String integrals;
        public String letter_id = "";
        public String user_type;
        public String create_time;
    }

    private static class Sms {
        String code;
        long sentAt;
    }

    public final JsonObject seed;
    public final List<User> users = new CopyOnWriteArrayList<>();
    public final Map<String, FileRec> files = new ConcurrentHashMap<>();
    public final List<Letter> letters = new CopyOnWriteArrayList<>();
    public final List<Coupon> coupons = new CopyOnWriteArrayList<>();
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    public final List<Finance> finances = new CopyOnWriteArrayList<>();
    public final List<Integral> integrals = new CopyOnWriteArrayList<>();
    /** Each user's lists that only one part of the server uses: addresses, bank card, ... */
    public final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Sms> sms = new ConcurrentHashMap<>();
    private final Map<String, String> inbox = new ConcurrentHashMap<>();
    /** WeChat codes and QQ access tokens handed out by grantOauth, to the openid they stand for. */
    public final Map<String, String> oauthGrants = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 1000;

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    public static Store seeded() {
        Store store;
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            store = new Store(new Gson().fromJson(reader, JsonObject.class));
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/seed.json can't be read", e);
        }
        for (JsonElement element : store.seed.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            User user = store.addUser(account.get("mobile").getAsString(), account.get("password").getAsString());
            user.real_name = account.get("real_name").getAsString();
            user.id_card = account.get("id_card").getAsString();
            user.real_name_time = store.now();
            user.money = account.get("money").getAsString();
            user.integral = account.get("integral").getAsInt();
            store.grantNewUserCoupons(user);
            for (JsonElement l : account.getAsJsonArray("letters")) {
                JsonObject seedLetter = l.getAsJsonObject();
                Letter letter = store.newLetter(user, seedLetter.get("gc_id").getAsString(),
                        seedLetter.get("court_id").getAsString(), seedLetter.get("amount").getAsString());
                int status = seedLetter.get("status").getAsInt();
                if (status != 1 && status != 3)
                    store.setStatus(letter, "1", null, null);
                if (status >= 5 && status != 12)
                    store.setStatus(letter, "2", null, null);
                if (status >= 6 && status != 12) {
                    letter.actual_pay_money = letter.actual_money;
                    store.setStatus(letter, "6", null, null);
                }
                store.setStatus(letter, String.valueOf(status), text(seedLetter, "marktxt"), text(seedLetter, "reason"));
                if (status == 10 || status == 11)
                    letter.letter_file_id = store.addPdf(user.uid, "保函 " + letter.letter_number).file_id;
            }
        }
        store.messages.clear();
        return store;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    static final String[] STATUS_NAMES = {"", "审核中", "待签署", "补充材料", "已关闭", "待支付", "已支付", "退款申请中",
            "已退款", "同意退款", "已完成", "材料已邮寄", "已关闭", "退款失败"};
    /** The node of letter_node_info each status reads. */
    static final String[] NODE_KEYS = {"", "audit", "ready_pay", "audit", "close", "ready_pay", "pay", "apply_refund",
            "refund", "agree_refund", "complete", "mail_materials", "close", "refund_fail"};

    /** The tab of my applications a status is listed under: 1 in progress, 2 done, 3 closed, 4 refund. */
    public static int tabOf(String status) {
        switch (Integer.parseInt(status)) {
            case 10:
                return 2;
            case 4:
            case 12:
                return 3;
            case 7:
            case 8:
            case 9:
            case 11:
            case 13:
                return 4;
            default:
                return 1;
        }
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public JsonObject find(String section, String key, String value) {
        for (JsonElement element : seed.getAsJsonArray(section))
            if (element.getAsJsonObject().get(key).getAsString().equals(value))
                return element.getAsJsonObject();
        return null;
    }

    /** The insurer's rate as shown, e.g. "0.1%". */
    public static String feeRate(JsonObject insurer) {
        return insurer.get("rate").getAsDouble() * 100 + "%";
    }

    /** The insurer's price for that amount: its rate of the amount, at least its minimum. */
    public static String price(JsonObject insurer, double amount) {
        double price = Math.max(insurer.get("min_price").getAsDouble(), amount * insurer.get("rate").getAsDouble());
        return String.format(Locale.ROOT, "%.2f", price);
    }

    /** A new application of that user, under review, with its application form written as a PDF. */
    public Letter newLetter(User user, String gcId, String courtId, String amount) {
        JsonObject insurer = find("insurers", "gc_id", gcId);
        Letter letter = new Letter();
        letter.id = newId();
        letter.uid = user.uid;
        letter.letter_number = "BH" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + letter.id;
        letter.gc_id = gcId;
        letter.price_id = gcId;
        letter.court_id = courtId;
        letter.company_name = insurer.get("company_name").getAsString();
        letter.logo_img = "logo/" + gcId + ".png";
        letter.court_name = find("courts", "id", courtId).get("court_name").getAsString();
        letter.objects = "房产";
        letter.preservation_amount = amount;
        letter.actual_money = price(insurer, Double.parseDouble(amount));
        letter.actual_rate = feeRate(insurer);
        letter.policyholder = user.real_name;
        letter.applicant_name = user.real_name;
        letter.applicant_mobile = user.mobile;
        letter.create_time = String.valueOf(System.currentTimeMillis() / 1000);
        letter.unsign_file_id = addPdf(user.uid, "Application " + letter.letter_number + " amount " + amount).file_id;
        letters.add(letter);
        setStatus(letter, "1", null, null);
        return letter;
    }

    /** Moves an application on, records the step as a node of its timeline and tells its owner. */
    public void setStatus(Letter letter, String status, String marktxt, String reason) {
        int code = Integer.parseInt(status);
        letter.status = status;
        letter.status_name = STATUS_NAMES[code];
        Date now = new Date();
        Map<String, String> node = new LinkedHashMap<>();
        node.put("title", STATUS_NAMES[code]);
        node.put("create_at", String.valueOf(now.getTime() / 1000));
        node.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now));
        node.put("time", new SimpleDateFormat("HH:mm", Locale.ROOT).format(now));
        node.put("marktxt", marktxt == null ? "" : marktxt);
        node.put("reason", reason == null ? "" : reason);
        node.put("status", status);
        letter.nodes.put(NODE_KEYS[code], node);
        if (code == 3)
            letter.sup_info = marktxt == null ? "" : marktxt;
        Message message = new Message();
        message.id = newId();
        message.uid = letter.uid;
        message.letters_id = letter.id;
        message.title = "保函" + STATUS_NAMES[code];
        message.msg = "您的保函申请" + letter.letter_number + "状态：" + STATUS_NAMES[code];
        message.sdate = now();
        messages.add(0, message);
    }

    public Letter letter(User user, String id) {
        for (Letter letter : letters)
            if (letter.id.equals(id) && letter.uid.equals(user.uid))
                return letter;
        return null;
    }

    public FileRec addFile(String uid, String actionType, String name, byte[] bytes) {
        FileRec file = new FileRec();
        file.file_id = newId();
        file.uid = uid;
        file.action_type = actionType;
        file.file_name = name;
        int dot = name.lastIndexOf('.');
        file.type = dot < 0 ? "jpg" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        file.contentType = file.type.equals("pdf") ? "application/pdf" : file.type.equals("png") ? "image/png" : "image/jpg";
        file.file_path = "uploads/" + file.file_id + "." + file.type;
        file.file_thumb_path = file.file_path;
        file.bytes = bytes;
        files.put(file.file_id, file);
        return file;
    }

    /** A one-page PDF holding that line of text. */
    public FileRec addPdf(String uid, String line) {
        String text = line.replaceAll("[^ -~]", "?").replace("(", "[").replace(")", "]");
        String stream = "BT /F1 14 Tf 60 760 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets)
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return addFile(uid, "pdf", "document.pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A wallet record of that user, with the balance they have now. */
    /** A points record: user_type "0" gained, "1" spent; letterId "" when not for an order. */
    public Integral addIntegral(User user, int points, String letterId, String userType) {
        Integral integral = new Integral();
        integral.id = newId();
        integral.uid = user.uid;
        integral.integrals = String.valueOf(points);
        integral.letter_id = letterId;
        integral.user_type = userType;
        integral.create_time = now();
        integrals.add(integral);
        return integral;
    }

    public Finance addFinance(User user, String type, String status, String money, String relId) {
        Finance finance = new Finance();
        finance.id = newId();
        finance.uid = user.uid;
        finance.type = type;
        finance.status = status;
        finance.money = money;
        finance.balance = user.money;
        finance.serial_no = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + finance.id;
        finance.rel_id = relId;
        finance.create_time = finance.modify_time = now();
        finances.add(finance);
        return finance;
    }

    /** The coupons on offer that every new account receives. */
    public void grantNewUserCoupons(User user) {
        for (JsonElement element : seed.getAsJsonArray("coupons")) {
            JsonObject offer = element.getAsJsonObject();
            Coupon coupon = new Coupon();
            coupon.coupon_uid_id = coupon.id = newId();
            coupon.uid = user.uid;
            coupon.coupon_id = offer.get("coupon_id").getAsString();
            coupon.coupon_name = offer.get("coupon_name").getAsString();
            coupon.coupon_type = offer.get("coupon_type").getAsString();
            coupon.coupon_reduction = offer.get("coupon_reduction").getAsString();
            coupon.coupon_discount = offer.get("coupon_discount").getAsString();
            coupon.coupon_full_min = offer.get("coupon_full_min").getAsString();
            coupon.create_time = now();
            coupon.end_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis() + offer.get("days").getAsLong() * 86400_000L));
            coupons.add(coupon);
        }
    }

    /** The coupon's use status; an unused coupon past its end time has expired. */
    public String couponStatus(Coupon coupon) {
        if (coupon.use_status.equals("0") && coupon.end_time.compareTo(now()) < 0)
            coupon.use_status = "2";
        return coupon.use_status;
    }

    /** The records of that kind (addresses, bank card, ...) a user has. */
    public List<Map<String, Object>> records(String kind, User user) {
        List<Map<String, Object>> list = records.get(kind + ":" + user.uid);
        if (list == null)
            records.put(kind + ":" + user.uid, list = new CopyOnWriteArrayList<>());
        return list;
    }

    public String newId() {
        return String.valueOf(nextUid++);
    }

    public User userOfMobile(String mobile) {
        for (User user : users)
            if (mobile != null && mobile.equals(user.mobile))
                return user;
        return null;
    }

    public User addUser(String mobile, String password) {
        User user = new User();
        user.uid = newId();
        user.mobile = mobile == null ? "" : mobile;
        user.password = password;
        user.username = mobile == null || mobile.length() < 11 ? "用户" + user.uid
                : mobile.substring(0, 3) + "****" + mobile.substring(7);
        users.add(user);
        return user;
    }

    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.uid);
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    public User userOfToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        if (uid == null)
            return null;
        for (User user : users)
            if (user.uid.equals(uid))
                return user;
        return null;
    }

    /**
     * The SMS gateway's stand-in: a random 4-digit code kept for that mobile and purpose, and
     * printed. Null while the last one for them is under a minute old.
     */
    public String sendSms(String purpose, String mobile) {
        Sms last = sms.get(purpose + ":" + mobile);
        if (last != null && System.currentTimeMillis() - last.sentAt < 60_000)
            return null;
        Sms next = new Sms();
        next.code = String.format("%04d", random.nextInt(10000));
        next.sentAt = System.currentTimeMillis();
        sms.put(purpose + ":" + mobile, next);
        inbox.put(mobile, next.code);
        System.out.println("[SMS] to " + mobile + ": " + next.code);
        return next.code;
    }

    /** Whether code is the one sent to mobile for purpose; a used code is dropped. */
    public boolean checkSms(String purpose, String mobile, String code, boolean use) {
        Sms sent = sms.get(purpose + ":" + mobile);
        boolean valid = sent != null && sent.code.equals(code)
                && System.currentTimeMillis() - sent.sentAt < 10 * 60_000;
        if (valid && use)
            sms.remove(purpose + ":" + mobile);
        return valid;
    }

    /**
     * The WeChat and QQ sign-in servers' stand-in: a fresh code (WeChat) or access token (QQ) for
     * that openid, as the app would receive it from WeChat or QQ.
     */
    public String grantOauth(String openid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        oauthGrants.put(code, openid);
        return code;
    }

    /** The last code texted to that mobile, as its owner would read it. */
    public String lastSms(String mobile) {
        return inbox.get(mobile);
    }
}
