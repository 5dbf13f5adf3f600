// Stand-in for the app's backend: settings and identity: real-name and lawyer verification, version, WeChat and QQ sign-in, the address book.
package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Server.fail;
import static backend.Server.ok;

class SettingsApi {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    private final Server server;
    private final Store store;

    SettingsApi(Server server) {
        this.server = server;
        this.store = server.store;
        server.signedIn("user/real_name_auth", this::realNameAuth);
        server.signedIn("user/lawyer_auth", this::lawyerAuth);
        server.route("index/version", this::version);
        server.route("register/oauth_info", this::oauthInfo);
        server.signedIn("address/getList", this::addressList);
        server.signedIn("address/addAddress", this::addAddress);
        server.signedIn("address/delAddress", this::delAddress);
    }

    /** A mainland resident ID number: 17 digits, a real birth date, and the MOD 11-2 check character. */
    static boolean isIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9X]"))
            return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date()) || id.substring(6, 10).compareTo("1900") < 0)
                return false;
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++)
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    /** The reason a name and ID number are refused, or null. */
    private static String checkIdentity(String name, String idCard) {
        if (name == null || name.trim().length() < 2)
            return "姓名长度不低于2位";
        if (!isIdCard(idCard == null ? null : idCard.toUpperCase(Locale.ROOT)))
            return "身份证号码不正确";
        return null;
    }

    private Object realNameAuth(Server.Request r, Store.User user) {
        String name = r.decoded("real_name");
        String idCard = r.param("id_card");
        String refused = checkIdentity(name, idCard);
        if (refused != null)
            return fail(refused);
        user.real_name = name.trim();
        user.id_card = idCard.toUpperCase(Locale.ROOT);
        user.real_name_time = store.now();
        return ok("实名认证成功", null);
    }

    private Object lawyerAuth(Server.Request r, Store.User user) {
        String refused = checkIdentity(r.decoded("real_name"), r.param("id_card"));
        if (refused != null)
            return fail(refused);
        String certNo = r.param("cert_no");
        if (certNo == null || certNo.trim().length() < 8)
            return fail("执业证号码不正确");
        user.lawyer_cert_no = certNo.trim();
        return ok("律师认证成功", null);
    }

    /** The newest version's record when the app's version code is older, else no data. */
    private Object version(Server.Request r) {
        JsonObject newest = store.seed.getAsJsonObject("version");
        int current;
        try {
            current = Integer.parseInt(r.param("check_version"));
        } catch (NumberFormatException e) {
            return fail("版本号不正确");
        }
        if (current >= newest.get("version_code").getAsInt())
            return ok("当前已是最新版本", null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", newest.get("version").getAsString());
        data.put("froced_update", newest.get("froced_update").getAsString());
        data.put("create_time", newest.get("create_time").getAsString());
        return ok("有新版本", data);
    }

    /**
     * Type 1: a WeChat code (used once); type 2: a QQ access token. The user of that openid, made
     * on the first sign-in, gets a session; one without a phone is asked to bind one later (-10001).
     */
    private Object oauthInfo(Server.Request r) {
        String type = r.param("type");
        String openid;
        // A WeChat code is only looked up in oauthGrants, which only Store.grantOauth fills. It is
        // not exchanged with WeChat's servers for an openid. Removing it keeps each code
        // single-use, as WeChat's are, but here a code never expires, while a WeChat code does
        // after a few minutes.
        if ("1".equals(type))
            openid = r.param("code") == null ? null : store.oauthGrants.remove(r.param("code"));
        else if ("2".equals(type))
            openid = r.param("access_token") == null ? null : store.oauthGrants.get(r.param("access_token"));
        else
            return fail("登录类型不正确");
        if (openid == null)
            return fail("授权失败，请重新登录");
        Store.User user = null;
        for (Store.User u : store.users)
            if (openid.equals(u.openid))
                user = u;
        if (user == null) {
            user = store.addUser(null, null);
            user.openid = openid;
        }
        Map<String, Object> data = AccountApi.session(user, store.login(user));
        data.put("uc_openid", openid);
        return ok("登录成功", data);
    }

    private Object addressList(Server.Request r, Store.User user) {
        return ok("成功", store.records("address", user));
    }

    private Object addAddress(Server.Request r, Store.User user) {
        String linkman = r.decoded("mail_linkman");
        String mobile = r.param("mail_mobile");
        String address = r.decoded("mail_address");
        if (linkman == null || linkman.trim().isEmpty())
            return fail("请输入联系人");
        if (!AccountApi.isMobile(mobile))
            return fail("联系电话不正确");
        if (address == null || address.trim().isEmpty())
            return fail("请输入收货地址");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", store.newId());
        record.put("uid", user.uid);
        record.put("mail_linkman", linkman.trim());
        record.put("mail_mobile", mobile);
        record.put("mail_address", address.trim());
        record.put("create_time", store.now());
        record.put("modify_time", store.now());
        record.put("is_delete", "0");
        store.records("address", user).add(record);
        return ok("添加成功", null);
    }

    private Object delAddress(Server.Request r, Store.User user) {
        List<Map<String, Object>> addresses = store.records("address", user);
        return addresses.removeIf(address -> address.get("id").equals(r.param("id"))) ? ok("删除成功", null) : fail("地址不存在");
    }
}
