// Stand-in for the app's backend: accounts, SMS codes, sessions and the profile.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Server.SMS_WAIT;
import static backend.Server.fail;
import static backend.Server.ok;
import static backend.Server.reply;

class AccountApi {

    private final Server server;
    private final Store store;

    AccountApi(Server server) {
        this.server = server;
        this.store = server.store;
        server.route("Register/getUCAccountIsUse", this::accountIsUse);
        server.route("Login/getUserCenterSms", this::userCenterSms);
        server.route("Register/getUCRegister", this::register);
        server.route("Login/getUCLoginData", this::login);
        server.route("Password/forgetPwdSms", r -> sms(r, "forget", true));
        server.route("Password/checkUCFPCode", this::checkForgetCode);
        server.route("Password/upUCPwdData", this::resetPassword);
        server.route("register/send_msg", this::bindSms);
        server.route("register/bind_phone", this::bindPhone);
        server.signedIn("user/get_userinfo", this::userInfo);
        server.signedIn("user/change_password", this::changePassword);
        server.route("user/user_login_out", this::logout);
    }

    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private Object accountIsUse(Server.Request r) {
        String mobile = r.param("mobile");
        if (!isMobile(mobile))
            return fail("手机号格式不正确");
        return store.userOfMobile(mobile) == null ? ok("可以注册", null) : fail("该手机号已注册");
    }

    /** type 1: a code to register with; type 2: a code to log in with. */
    private Object userCenterSms(Server.Request r) {
        boolean register = "1".equals(r.param("type"));
        return sms(r, register ? "register" : "login", !register);
    }

    private Object sms(Server.Request r, String purpose, boolean mustExist) {
        String mobile = r.param("mobile");
        if (!isMobile(mobile))
            return fail("手机号格式不正确");
        if (mustExist && store.userOfMobile(mobile) == null)
            return fail("该手机号未注册");
        if (!mustExist && store.userOfMobile(mobile) != null)
            return fail("该手机号已注册");
        return store.sendSms(purpose, mobile) == null ? reply(SMS_WAIT, "验证码已发送，请稍后再试", null) : ok("短信发送成功", null);
    }

    private Object register(Server.Request r) {
        String mobile = r.param("mobile");
        String pwd = r.param("pwd");
        if (store.userOfMobile(mobile) != null)
            return fail("该手机号已注册");
        if (pwd == null || pwd.length() < 6)
            return fail("密码长度规则：6-12位");
        if (!store.checkSms("register", mobile, r.param("code"), true))
            return fail("验证码错误");
        store.grantNewUserCoupons(store.addUser(mobile, pwd));
        return ok("注册成功", null);
    }

    private Object login(Server.Request r) {
        Store.User user = store.userOfMobile(r.param("mobile"));
        if (user == null)
            return fail("该手机号未注册");
        if ("1".equals(r.param("type"))) {
            if (!store.checkSms("login", user.mobile, r.param("code"), true))
                return fail("验证码错误");
        } else if (user.password == null || !user.password.equals(r.param("pwd"))) {
            return fail("密码错误");
        }
        return ok("登录成功", session(user, store.login(user)));
    }

    /** The login reply's data: the profile with the new token. */
    static Map<String, Object> session(Store.User user, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user.uid);
        data.put("username", user.username);
        data.put("nikname", user.username);
        data.put("avatar", user.avatar);
        data.put("mobile", user.mobile);
        data.put("real_name", user.real_name);
        data.put("id_card", user.id_card);
        data.put("money", user.money);
        data.put("frozen_money", user.frozen_money);
        data.put("integral", String.valueOf(user.integral));
        data.put("user_type", user.user_type);
        data.put("encrypt_str", token);
        return data;
    }

    private Object checkForgetCode(Server.Request r) {
        return store.checkSms("forget", r.param("mobile"), r.param("code"), false) ? ok("验证成功", null) : fail("验证码错误");
    }

    private Object resetPassword(Server.Request r) {
        Store.User user = store.userOfMobile(r.param("mobile"));
        String password = r.param("password");
        if (user == null)
            return fail("该手机号未注册");
        if (password == null || password.length() < 6)
            return fail("密码长度规则：6-12位");
        if (!store.checkSms("forget", user.mobile, r.param("code"), true))
            return fail("验证码错误");
        user.password = password;
        return ok("密码修改成功", null);
    }

    private Object bindSms(Server.Request r) {
        Store.User user = r.user();
        if (user == null)
            return reply(Server.NOT_LOGGED_IN, "用户token不合法", null);
        String mobile = r.param("mobile");
        if (!isMobile(mobile))
            return fail("手机号格式不正确");
        if (store.userOfMobile(mobile) != null)
            return fail("该手机号已被绑定");
        return store.sendSms("bind", mobile) == null ? reply(SMS_WAIT, "验证码已发送，请稍后再试", null) : ok("短信发送成功", null);
    }

    private Object bindPhone(Server.Request r) {
        Store.User user = r.user();
        if (user == null)
            return reply(Server.NOT_LOGGED_IN, "用户token不合法", null);
        String mobile = r.param("mobile");
        if (store.userOfMobile(mobile) != null)
            return fail("该手机号已被绑定");
        if (!store.checkSms("bind", mobile, r.param("verification"), true))
            return fail("验证码错误");
        user.mobile = mobile;
        return ok("绑定成功", session(user, r.param("encrypt_str")));
    }

    private Object userInfo(Server.Request r, Store.User user) {
        Map<String, Object> data = session(user, null);
        data.remove("encrypt_str");
        data.remove("nikname");
        data.put("real_name_time", user.real_name_time);
        data.put("lawyer_cert_no", user.lawyer_cert_no);
        data.putAll(server.counts(user));
        return ok("成功", data);
    }

    private Object changePassword(Server.Request r, Store.User user) {
        String next = r.param("password_new");
        if (user.password == null || !user.password.equals(r.param("password")))
            return fail("原密码错误");
        if (next == null || next.length() < 6)
            return fail("密码长度规则：6-12位");
        user.password = next;
        store.logout(r.param("encrypt_str"));
        return ok("密码修改成功", null);
    }

    private Object logout(Server.Request r) {
        if (r.user() == null)
            return reply(Server.NOT_LOGGED_IN, "当前暂未登录", null);
        store.logout(r.param("encrypt_str"));
        return ok("退出成功", null);
    }
}
