// Stand-in for the app's backend: applying for a guarantee: causes, courts, subject matters,
// quotes, uploads, the application.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static backend.Server.fail;
import static backend.Server.ok;

class ApplyApi {

    private final Server server;
    private final Store store;

    ApplyApi(Server server) {
        this.server = server;
        this.store = server.store;
        server.route("index/getCause", r -> ok("成功", store.seed.get("causes")));
        server.route("index/getObject", r -> ok("成功", store.seed.get("objects")));
        server.route("index/getCourt", this::courts);
        server.route("index/getPrice", this::quotes);
        server.route("index/get_logo_img", r -> logo(r.param("path")));
        server.route("static/*", this::staticFile);
        server.signedIn("upload/uploadFile", this::upload);
        server.signedIn("letters/application", this::apply);
    }

    /** Courts of the chosen city, e.g. "杭州" or "杭州市". */
    private Object courts(Server.Request r) {
        String city = r.decoded("city");
        JsonArray courts = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("courts")) {
            JsonObject court = element.getAsJsonObject();
            String courtCity = court.get("city").getAsString();
            if (city != null && (city.equals(courtCity) || city.equals(courtCity + "市"))) {
                JsonObject item = court.deepCopy();
                item.addProperty("area", courtCity);
                courts.add(item);
            }
        }
        return courts.size() == 0 ? fail("当前地区暂无法院") : ok("成功", courts);
    }

    /** One quote per insurer that covers the court: its rate of the amount, at least its minimum. */
    private Object quotes(Server.Request r) {
        double amount;
        try {
            amount = Double.parseDouble(r.param("money").replace(",", ""));
        } catch (RuntimeException e) {
            return fail("请输入正确的保全金额");
        }
        List<Map<String, Object>> quotes = new ArrayList<>();
        for (JsonElement element : store.seed.getAsJsonArray("insurers")) {
            JsonObject insurer = element.getAsJsonObject();
            if (!insurer.getAsJsonArray("courts").toString().contains("\"" + r.param("court_id") + "\""))
                continue;
            Map<String, Object> quote = new LinkedHashMap<>();
            quote.put("id", insurer.get("gc_id").getAsString());
            quote.put("gc_id", insurer.get("gc_id").getAsString());
            quote.put("company_name", insurer.get("company_name").getAsString());
            quote.put("logo_img", "logo/" + insurer.get("gc_id").getAsString() + ".png");
            quote.put("theme_color", insurer.get("theme_color").getAsString());
            quote.put("price", Store.price(insurer, amount));
            quote.put("fee_rate", Store.feeRate(insurer));
            quote.put("single_time", insurer.get("single_time").getAsString());
            quotes.add(quote);
        }
        int page = Integer.parseInt(r.param("p"));
        int size = Integer.parseInt(r.param("size"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(quotes.size()));
        data.put("list", quotes.subList(Math.min(quotes.size(), (page - 1) * size), Math.min(quotes.size(), page * size)));
        return ok("成功", data);
    }

    /** An insurer's logo: a square of its theme colour. */
    private Object logo(String path) {
        String gcId = path == null ? "" : path.replaceAll("\\D", "");
        JsonObject insurer = store.find("insurers", "gc_id", gcId);
        if (insurer == null)
            return fail("没有该图片");
        return Server.bytes(png(Integer.parseInt(insurer.get("theme_color").getAsString().substring(1), 16)), "image/png");
    }

    private Object staticFile(Server.Request r) {
        String path = r.param("*");
        if (path.startsWith("logo/"))
            return logo(path);
        if (path.startsWith("goods/") && store.find("goods", "goods_id", path.replaceAll("\\D", "")) != null)
            return Server.bytes(png(0xE0A030), "image/png");
        for (Store.FileRec file : store.files.values())
            if (file.file_path.equals(path))
                return Server.bytes(file.bytes, file.contentType);
        return fail("文件不存在");
    }

    private Object upload(Server.Request r, Store.User user) {
        if (r.fileBytes == null)
            return fail("请选择文件");
        Store.FileRec file = store.addFile(user.uid, r.param("action_type"), r.fileName, r.fileBytes);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("file_id", file.file_id);
        data.put("action_type", file.action_type);
        data.put("file_name", file.file_name);
        data.put("name", file.file_name);
        data.put("file_path", file.file_path);
        data.put("file_size", String.valueOf(file.bytes.length));
        data.put("file_suffix_name", file.type);
        data.put("file_type", file.type);
        data.put("uid", user.uid);
        data.put("create_time", store.now());
        return ok("上传成功", data);
    }

    /** letters/application: the application as the user filled it, stored under review. */
    private Object apply(Server.Request r, Store.User user) {
        JsonObject application = new Gson().fromJson(r.decoded("application"), JsonObject.class);
        String gcId = text(application, "gc_id");
        String courtId = text(application, "court_id");
        JsonObject insurer = store.find("insurers", "gc_id", gcId);
        if (insurer == null || store.find("courts", "id", courtId) == null
                || !insurer.getAsJsonArray("courts").toString().contains("\"" + courtId + "\""))
            return fail("该保险公司不承保此法院的案件");
        String amount = text(application, "preservation_amount");
        if (amount == null || !amount.matches("\\d+(\\.\\d+)?"))
            return fail("请输入正确的保全金额");
        JsonArray insureds = application.getAsJsonArray("insuredDatas");
        String policyholder = null;
        int holders = 0;
        for (JsonElement element : insureds == null ? new JsonArray() : insureds) {
            if ("1".equals(text(element.getAsJsonObject(), "is_policyholder"))) {
                holders++;
                policyholder = text(element.getAsJsonObject(), "insured_name");
            }
        }
        if (holders != 1)
            return fail("请设置一位投保人");
        String uploadType = "1".equals(text(application, "upload_type")) ? "1" : "0";
        List<Map<String, String>> files = new ArrayList<>();
        if (uploadType.equals("0")) {
            for (JsonElement element : new Gson().fromJson(r.decoded("files"), JsonArray.class)) {
                Store.FileRec file = store.files.get(text(element.getAsJsonObject(), "file_id"));
                if (file == null || !file.uid.equals(user.uid))
                    return fail("文件不存在");
                Map<String, String> entry = new LinkedHashMap<>();
                entry.put("file_id", file.file_id);
                entry.put("action_type", text(element.getAsJsonObject(), "action_type"));
                files.add(entry);
            }
            if (!files.toString().contains("action_type=401") || !files.toString().contains("action_type=402"))
                return fail("请上传起诉状和财产保全申请书");
        }
        Store.Letter letter = store.newLetter(user, gcId, courtId, amount);
        letter.objects = text(application, "objects");
        letter.cause_id = text(application, "cause_id");
        letter.upload_type = uploadType;
        letter.policyholder = policyholder;
        letter.files = files;
        letter.insuredDatas = new Gson().fromJson(insureds, List.class);
        return ok("提交成功", null);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A 16x16 PNG of one colour. */
    private static byte[] png(int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write('P');
        png.write('N');
        png.write('G');
        png.write(13);
        png.write(10);
        png.write(26);
        png.write(10);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
