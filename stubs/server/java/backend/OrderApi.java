// Stand-in for the app's backend: my orders: the lists, detail, files, cancel, e-sign, materials, mailing and refunds.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Server.fail;
import static backend.Server.ok;
import static backend.Server.reply;

class OrderApi {

    /** hand_sign's answer for an application form that is already signed: the app shows it in a dialog. */
    static final int ALREADY_SIGNED = 22100;
    /** Under review, awaiting signature, materials asked, awaiting payment: what can still be cancelled. */
    private static final List<String> CANCELLABLE = Arrays.asList("1", "2", "3", "5");
    /** Paid, completed, refund failed: what a refund can be asked for. */
    private static final List<String> REFUNDABLE = Arrays.asList("6", "10", "13");
    private static final String HTML = "text/html; charset=UTF-8";

    interface LetterEndpoint {
        Object handle(Server.Request request, Store.User user, Store.Letter letter) throws Exception;
    }

    private final Server server;
    private final Store store;
    private final Gson gson = new Gson();
    /** The key in a signing page's address, to the id of the application it signs. */
    private final Map<String, String> signKeys = new HashMap<>();

    OrderApi(Server server) {
        this.server = server;
        this.store = server.store;
        server.signedIn("letters/getList", this::list);
        server.route("letters/all_details", r -> owned(r, "id", this::detail));
        server.route("letters/money_details", r -> owned(r, "id", this::moneyDetails));
        server.route("letters/cancel_order", r -> owned(r, "id", this::cancel));
        server.route("letters/hand_sign", r -> owned(r, "id", this::handSign));
        server.route("fe/intf/v2/sign", this::signPage);
        server.route("fe/intf/v2/signed", this::signed);
        server.route("fe/intf/v2/", r -> page("<p>投保单已签署，请返回App完成支付。</p>"));
        server.route("ugf/preview", r -> server.as(r.sessionUser(), r, this::preview));
        server.signedIn("address/getCompanyAddress", this::companyAddress);
        server.route("letters/upMailProof", r -> owned(r, "letter_id", this::mailProof));
        server.route("letters/checkMaterial", r -> owned(r, "id", this::materials));
        server.route("letters/getSupMaterialCount", r -> owned(r, "letter_id", this::supplementCount));
        server.signedIn("letters/supMaterial", this::supplement);
        server.route("letters/addRefund", r -> owned(r, "letter_id", this::refund));
    }

    /** Runs the endpoint for the logged-in user's application named by that parameter. */
    private Object owned(Server.Request r, String key, LetterEndpoint endpoint) throws Exception {
        return server.as(r.user(), r, (request, user) -> {
            Store.Letter letter = store.letter(user, String.valueOf(request.param(key)));
            return letter == null ? fail("订单不存在") : endpoint.handle(request, user, letter);
        });
    }

    /** A page of the user's applications in that tab (0 all), newest first, matching the search. */
    private Object list(Server.Request r, Store.User user) {
        int tab = Server.number(r.param("status"), 0);
        String search = r.decoded("search_val");
        List<Store.Letter> found = new ArrayList<>();
        for (Store.Letter letter : store.letters)
            if (letter.uid.equals(user.uid) && (tab == 0 || Store.tabOf(letter.status) == tab)
                    && (search == null || search.isEmpty() || letter.letter_number.contains(search)
                    || letter.company_name.contains(search) || letter.court_name.contains(search)
                    || letter.policyholder.contains(search)))
                found.add(0, letter);
        int size = Math.max(1, Server.number(r.param("show"), 10));
        int from = Math.min(found.size(), (Math.max(1, Server.number(r.param("p"), 1)) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", found.size());
        data.put("list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        return ok("成功", data);
    }

    private Object detail(Server.Request r, Store.User user, Store.Letter letter) {
        Map<String, List<Map<String, String>>> files = new LinkedHashMap<>();
        for (Map<String, String> entry : letter.files) {
            Store.FileRec file = store.files.get(entry.get("file_id"));
            if (file == null)
                continue;
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("id", file.file_id);
            bean.put("file_id", file.file_id);
            bean.put("letter_id", letter.id);
            bean.put("file_name", file.file_name);
            bean.put("file_path", file.file_path);
            bean.put("file_thumb_path", file.file_thumb_path);
            bean.put("type", file.type);
            bean.put("action_type", entry.get("action_type"));
            files.computeIfAbsent(entry.get("action_type"), k -> new ArrayList<>()).add(bean);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("letter_info", letter);
        data.put("letter_node_info", letter.nodes);
        data.put("letter_file", files);
        data.put("mail_info", letter.mail_info);
        data.put("bill_info", letter.bill_info);
        data.put("coupon_info", coupon(letter));
        data.put("refund", refundRecord(user, letter, false));
        data.put("letter_pay_type", Server.number(letter.pay_type, 0));
        return ok("成功", data);
    }

    private Store.Coupon coupon(Store.Letter letter) {
        for (Store.Coupon coupon : store.coupons)
            if (coupon.coupon_uid_id.equals(letter.coupon_uid_id))
                return coupon;
        return null;
    }

    private static boolean paid(Store.Letter letter) {
        return Double.parseDouble(letter.actual_pay_money) > 0;
    }

    /** The fee breakdown: amount, rate, price, what was paid with which coupon and points, and the invoice. */
    private Object moneyDetails(Server.Request r, Store.User user, Store.Letter letter) {
        Map<String, Object> bill = letter.bill_info == null ? new HashMap<>() : letter.bill_info;
        Store.Coupon coupon = coupon(letter);
        int points = 0;
        for (Store.Integral integral : store.integrals)
            if (integral.letter_id.equals(letter.id))
                points += Server.number(integral.integrals, 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("preservation_amount", letter.preservation_amount + "元");
        data.put("actual_rate", letter.actual_rate);
        data.put("actual_money", letter.actual_money);
        data.put("actual_pay_money", letter.actual_pay_money);
        data.put("coupon_name", coupon == null ? null : coupon.coupon_name);
        data.put("integrals", String.valueOf(points));
        data.put("total", (paid(letter) ? letter.actual_pay_money : letter.actual_money) + "元");
        data.put("is_pay", paid(letter) ? "1" : "0");
        data.put("status", letter.status);
        for (String key : new String[]{"type", "added", "look_up", "tax_number"})
            data.put(key, bill.get(key) == null ? "" : String.valueOf(bill.get(key)));
        return ok("成功", data);
    }

    private Object cancel(Server.Request r, Store.User user, Store.Letter letter) {
        String remark = r.decoded("remark");
        if (!CANCELLABLE.contains(letter.status))
            return fail("当前订单不可取消");
        if (remark == null || remark.trim().isEmpty())
            return fail("请选择取消原因");
        store.setStatus(letter, "4", null, remark.trim());
        return ok("订单已取消", null);
    }

    /** Type 1 signs in the app's web view, type 2 is a link to hand on; both are the signing page's address. */
    private Object handSign(Server.Request r, Store.User user, Store.Letter letter) {
        if (letter.status.equals("5"))
            return reply(ALREADY_SIGNED, "该投保单已签署，请直接支付", null);
        if (!letter.status.equals("2"))
            return fail("当前订单无需签署");
        if (!"1".equals(r.param("type")) && !"2".equals(r.param("type")))
            return fail("签署方式不正确");
        String key = null;
        for (Map.Entry<String, String> entry : signKeys.entrySet())
            if (entry.getValue().equals(letter.id))
                key = entry.getKey();
        if (key == null)
            signKeys.put(key = UUID.randomUUID().toString().replace("-", ""), letter.id);
        return ok("成功", server.url() + "fe/intf/v2/sign?key=" + key);
    }

    private Store.Letter signing(Server.Request r) {
        String id = signKeys.get(r.param("key"));
        for (Store.Letter letter : store.letters)
            if (letter.id.equals(id))
                return letter;
        return null;
    }

    private static Server.Reply page(String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>签署投保单</title></head><body>" + body + "</body></html>";
        return Server.bytes(html.getBytes(StandardCharsets.UTF_8), HTML);
    }

    /** The application form to sign, with the button that signs it. */
    private Object signPage(Server.Request r) {
        Store.Letter letter = signing(r);
        if (letter == null)
            return page("<p>签署链接无效</p>");
        String form = "<h3>诉讼财产保全责任保险投保单</h3><p>订单号：" + letter.letter_number + "</p><p>保险公司："
                + letter.company_name + "</p><p>投保人：" + letter.policyholder + "</p><p>保全金额："
                + letter.preservation_amount + "元</p><p>保费：" + letter.actual_money + "元</p>";
        if (!letter.status.equals("2"))
            return page(form + "<p>该投保单已签署</p>");
        return page(form + "<a id=\"sign\" href=\"/fe/intf/v2/signed?key=" + r.param("key") + "\">确认签署</a>");
    }

    /** Signs the form: the signed copy becomes the application form, and the order awaits payment. */
    private Object signed(Server.Request r) {
        Store.Letter letter = signing(r);
        if (letter == null)
            return page("<p>签署链接无效</p>");
        if (letter.status.equals("2")) {
            letter.apply_file_id = store.addPdf(letter.uid, "Signed application " + letter.letter_number).file_id;
            store.setStatus(letter, "5", "投保单已签署，请尽快支付", null);
        }
        String preview = "/fe/intf/v2/#/previewSign?key=" + r.param("key");
        return page("<meta http-equiv=\"refresh\" content=\"0;url=" + preview + "\"><a id=\"preview\" href=\""
                + preview + "\">预览投保单</a>");
    }

    /** A stored file's bytes, to its owner. */
    private Object preview(Server.Request r, Store.User user) {
        Store.FileRec file = store.files.get(r.param("fid"));
        if (file == null || !file.uid.equals(user.uid))
            return fail("文件不存在");
        return Server.bytes(file.bytes, file.contentType);
    }

    /** Where the insurer wants the materials of a refunded guarantee mailed. */
    private Object companyAddress(Server.Request r, Store.User user) {
        JsonObject insurer = store.find("insurers", "gc_id", String.valueOf(r.param("gc_id")));
        return insurer == null ? fail("保险公司不存在") : ok("成功", insurer.getAsJsonObject("address"));
    }

    /** The refund asked for that application, made on first need when asked to. */
    private Map<String, Object> refundRecord(Store.User user, Store.Letter letter, boolean make) {
        for (Map<String, Object> refund : store.records("refunds", user))
            if (refund.get("letter_id").equals(letter.id))
                return refund;
        if (!make)
            return null;
        Map<String, Object> refund = new LinkedHashMap<>();
        refund.put("id", store.newId());
        refund.put("letter_id", letter.id);
        refund.put("company_name", letter.company_name);
        refund.put("create_time", store.now());
        store.records("refunds", user).add(refund);
        return refund;
    }

    /** The receipt of the mailed materials (number and screenshot): the refund goes on. */
    private Object mailProof(Server.Request r, Store.User user, Store.Letter letter) {
        String number = r.param("mail_number");
        Store.FileRec file = store.files.get(String.valueOf(r.param("file_id")));
        if (!letter.status.equals("9"))
            return fail("当前订单无需邮寄材料");
        if (number == null || number.length() < 10)
            return fail("快递单号长度不能少于10");
        if (file == null || !file.uid.equals(user.uid) || !file.action_type.equals("503"))
            return fail("请上传快递截图");
        Map<String, Object> refund = refundRecord(user, letter, true);
        refund.put("express_no", number);
        refund.put("file_id", file.file_id);
        store.setStatus(letter, "11", "快递单号：" + number, null);
        return ok("提交成功", null);
    }

    private Map<String, String> material(String fileId) {
        Store.FileRec file = store.files.get(fileId);
        if (file == null)
            return null;
        Map<String, String> material = new LinkedHashMap<>();
        material.put("id", file.file_id);
        material.put("type", file.type);
        return material;
    }

    /** The final materials: application form (signed if it was), guarantee, policy and invoice. */
    private Object materials(Server.Request r, Store.User user, Store.Letter letter) {
        boolean signed = !letter.apply_file_id.isEmpty() && !letter.apply_file_id.equals("0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("apply_file", material(signed ? letter.apply_file_id : letter.unsign_file_id));
        data.put("letter_file", material(letter.letter_file_id));
        data.put("agency_file", material(letter.agency_file_id));
        data.put("bill_file", material(letter.bill_file_id));
        return ok("成功", data);
    }

    private Object supplementCount(Server.Request r, Store.User user, Store.Letter letter) {
        int count = 0;
        for (Map<String, Object> supplement : store.records("supplements", user))
            if (supplement.get("letter_id").equals(letter.id))
                count++;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(count));
        return ok("成功", data);
    }

    /** The materials the insurer asked for: insured persons and files replace the old ones, and review starts again. */
    private Object supplement(Server.Request r, Store.User user) {
        JsonObject application = gson.fromJson(r.decoded("application"), JsonObject.class);
        JsonArray files = gson.fromJson(r.decoded("files"), JsonArray.class);
        Store.Letter letter = application == null || !application.has("letters_id") ? null
                : store.letter(user, application.get("letters_id").getAsString());
        if (letter == null)
            return fail("订单不存在");
        if (!letter.status.equals("3"))
            return fail("当前订单无需补充材料");
        List<Map<String, Object>> insureds = application.has("insuredDatas") ? gson.fromJson(application.get("insuredDatas"),
                new TypeToken<List<Map<String, Object>>>() {}.getType()) : new ArrayList<>();
        String policyholder = null;
        for (Map<String, Object> insured : insureds)
            if ("1".equals(insured.get("is_policyholder")))
                policyholder = policyholder == null ? String.valueOf(insured.get("insured_name")) : "";
        if (insureds.isEmpty())
            return fail("请先添加被保险人");
        if (policyholder == null || policyholder.isEmpty())
            return fail("请设置一位投保人");
        List<Map<String, String>> attached = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (JsonElement element : files == null ? new JsonArray() : files) {
            JsonObject entry = element.getAsJsonObject();
            Store.FileRec file = store.files.get(entry.has("file_id") ? entry.get("file_id").getAsString() : "");
            if (file == null || !file.uid.equals(user.uid))
                return fail("文件不存在");
            Map<String, String> ref = new LinkedHashMap<>();
            ref.put("file_id", file.file_id);
            ref.put("action_type", entry.get("action_type").getAsString());
            attached.add(ref);
            types.add(ref.get("action_type"));
        }
        if (!types.contains("401"))
            return fail("请先上传起诉状");
        if (!types.contains("402"))
            return fail("请先上传财产保全申请书");
        letter.insuredDatas = insureds;
        letter.policyholder = policyholder;
        letter.files = attached;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("letter_id", letter.id);
        record.put("create_time", store.now());
        store.records("supplements", user).add(record);
        store.setStatus(letter, "1", "材料已补充，等待审核", null);
        return ok("提交成功", null);
    }

    /** A refund of what was paid, for the reason given: the order waits for the insurer's answer. */
    private Object refund(Server.Request r, Store.User user, Store.Letter letter) {
        String reason = r.decoded("reason");
        if (!REFUNDABLE.contains(letter.status))
            return fail("当前订单不可申请退款");
        if (reason == null || reason.trim().isEmpty())
            return fail("请选择退款原因");
        letter.refund_money = letter.actual_pay_money;
        Map<String, Object> refund = refundRecord(user, letter, true);
        refund.put("reason", reason.trim());
        refund.put("refund_money", letter.refund_money);
        refund.put("status", "7");
        store.setStatus(letter, "7", reason.trim(), reason.trim());
        return ok("退款申请成功", null);
    }
}
