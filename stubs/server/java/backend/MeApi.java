// Stand-in for the app's backend: the me pages: coupons, invitations, points and goods, messages, feedback.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Server.fail;
import static backend.Server.ok;

class MeApi {

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Server server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    MeApi(Server server) {
        this.server = server;
        this.store = server.store;
        server.signedIn("Coupon/getCouponList", this::couponList);
        server.signedIn("Invitation/getInvitationCode", this::invitationCode);
        server.signedIn("integral/getList", this::integralList);
        server.signedIn("goods/getGoodsList", this::goodsList);
        server.signedIn("goods/exchangeGoods", this::exchangeGoods);
        server.signedIn("goods/exchangGoodsList", this::exchangeList);
        server.signedIn("Notices/getList", this::messageList);
        server.signedIn("Notices/changeStatus", this::messageRead);
        server.signedIn("feedback/uploadFeedback", this::uploadFeedback);
        server.signedIn("feedback/feedback", this::feedback);
    }

    /** status: absent for all, "0" unused, "1" used, "2" expired. */
    private Object couponList(Server.Request r, Store.User user) {
        String status = r.param("status");
        List<Store.Coupon> list = new ArrayList<>();
        for (Store.Coupon coupon : store.coupons)
            if (coupon.uid.equals(user.uid) && (status == null || status.equals(store.couponStatus(coupon))))
                list.add(coupon);
        return ok("成功", Server.page(list, r.param("page"), r.param("size")));
    }

    /** The user's invitation code, made on the first call and kept. */
    private Object invitationCode(Server.Request r, Store.User user) {
        List<Map<String, Object>> mine = store.records("invitation", user);
        if (mine.isEmpty()) {
            String code;
            do {
                StringBuilder chars = new StringBuilder();
                for (int i = 0; i < 6; i++)
                    chars.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                code = chars.toString();
            } while (codeTaken(code));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("information", code);
            mine.add(record);
        }
        return ok("成功", mine.get(0));
    }

    private boolean codeTaken(String code) {
        for (Map.Entry<String, List<Map<String, Object>>> entry : store.records.entrySet())
            if (entry.getKey().startsWith("invitation:"))
                for (Map<String, Object> record : entry.getValue())
                    if (code.equals(record.get("information")))
                        return true;
        return false;
    }

    /** The points balance and its history, newest first. */
    private Object integralList(Server.Request r, Store.User user) {
        List<Store.Integral> list = new ArrayList<>();
        for (Store.Integral integral : store.integrals)
            if (integral.uid.equals(user.uid))
                list.add(0, integral);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integral_num", String.valueOf(user.integral));
        data.putAll(Server.page(list, r.param("p"), r.param("size")));
        return ok("成功", data);
    }

    private static Map<String, Object> goods(JsonObject seed) {
        Map<String, Object> goods = new LinkedHashMap<>();
        for (String key : new String[]{"goods_id", "goods_name", "goods_describe", "goods_integral"})
            goods.put(key, seed.get(key).getAsString());
        goods.put("goods_image", "");
        goods.put("file_path", "goods/" + seed.get("goods_id").getAsString() + ".png");
        goods.put("file_thumb_path", goods.get("file_path"));
        return goods;
    }

    private Object goodsList(Server.Request r, Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : store.seed.getAsJsonArray("goods"))
            list.add(goods(element.getAsJsonObject()));
        return ok("成功", Server.page(list, r.param("p"), r.param("size")));
    }

    /** Takes goods_num times the goods' points and records the redemption. */
    private Object exchangeGoods(Server.Request r, Store.User user) {
        JsonObject seed = store.find("goods", "goods_id", String.valueOf(r.param("goods_id")));
        if (seed == null)
            return fail("商品不存在");
        int count = Server.number(r.param("goods_num"), 0);
        if (count <= 0)
            return fail("请先选择商品数量");
        int cost = seed.get("goods_integral").getAsInt() * count;
        if (user.integral < cost)
            return fail("积分不足");
        user.integral -= cost;
        Store.Integral spent = store.addIntegral(user, cost, "", "1");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("goods_name", seed.get("goods_name").getAsString());
        record.put("use_integral", String.valueOf(cost));
        record.put("goods_num", String.valueOf(count));
        record.put("create_time", spent.create_time);
        store.records("exchange", user).add(0, record);
        return ok("兑换成功", null);
    }

    private Object exchangeList(Server.Request r, Store.User user) {
        return ok("成功", Server.page(store.records("exchange", user), r.param("p"), r.param("size")));
    }

    /** The user's messages, newest first, "show" to a page: {currentPage, total, data}. */
    private Object messageList(Server.Request r, Store.User user) {
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message message : store.messages)
            if (message.uid.equals(user.uid))
                list.add(message);
        Map<String, Object> page = Server.page(list, r.param("p"), r.param("show"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currentPage", page.get("now_page"));
        data.put("total", page.get("total"));
        data.put("data", page.get("list"));
        return ok("成功", data);
    }

    private Object messageRead(Server.Request r, Store.User user) {
        for (Store.Message message : store.messages) {
            if (message.id.equals(r.param("id")) && message.uid.equals(user.uid)) {
                if (message.status.equals("0")) {
                    message.status = "1";
                    message.rdate = store.now();
                }
                return ok("成功", null);
            }
        }
        return fail("消息不存在");
    }

    /** One screenshot (jpg, jpeg or png), kept as a file of the user's. */
    private Object uploadFeedback(Server.Request r, Store.User user) {
        if (r.fileBytes == null || r.fileBytes.length == 0)
            return fail("请选择图片");
        String name = r.fileName.toLowerCase(Locale.ROOT);
        if (!name.endsWith(".jpg") && !name.endsWith(".jpeg") && !name.endsWith(".png"))
            return fail("图片格式只支持jpg、jpeg、png");
        return ok("上传成功", store.addFile(user.uid, "feedback", r.fileName, r.fileBytes));
    }

    /** The text and the ids (comma-joined, at most 9) of the user's uploaded screenshots. */
    private Object feedback(Server.Request r, Store.User user) {
        String content = r.decoded("content");
        if (content == null || content.trim().isEmpty())
            return fail("请先输入您的反馈意见");
        String ids = r.param("file_id") == null ? "" : r.param("file_id");
        String[] fileIds = ids.isEmpty() ? new String[0] : ids.split(",");
        if (fileIds.length > 9)
            return fail("最多上传9张图片");
        for (String id : fileIds) {
            Store.FileRec file = store.files.get(id);
            if (file == null || !file.uid.equals(user.uid) || !file.action_type.equals("feedback"))
                return fail("图片不存在");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("content", content.trim());
        record.put("file_id", ids);
        record.put("create_time", store.now());
        store.records("feedback", user).add(record);
        return ok("反馈成功", null);
    }
}
