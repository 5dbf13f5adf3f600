// Stand-in for the app's backend: its in-memory state, seeded from stubs/server/seed.json with
// what only the operator could enter.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    private static class Sms {
        String code;
        long sentAt;
    }

    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> inbox = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 1000;

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    public static Store seeded() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(reader, JsonObject.class));
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/seed.json can't be read", e);
        }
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

    /** The last code texted to that mobile, as its owner would read it. */
    public String lastSms(String mobile) {
        return inbox.get(mobile);
    }
}
