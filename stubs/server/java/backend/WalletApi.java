// Stand-in for the app's backend: the wallet: recharge, bank card, withdrawal, transaction detail.
package backend;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Server.SMS_WAIT;
import static backend.Server.fail;
import static backend.Server.ok;
import static backend.Server.reply;

class WalletApi {

    /** The withdrawal fee: 0.1 % of the amount, rounded up to the cent. */
    static final BigDecimal FEE_RATE = new BigDecimal("0.001");

    private final Server server;
    private final Store store;

    WalletApi(Server server) {
        this.server = server;
        this.store = server.store;
        server.signedIn("finance/apply_charge", this::applyCharge);
        server.signedIn("bank/getCard", this::getCard);
        server.signedIn("bank/addCard", this::addCard);
        server.signedIn("finance/send_msg", this::sendMsg);
        server.signedIn("finance/apply_refund", this::withdraw);
        server.signedIn("finance/getDetail", this::detail);
    }

    /** A positive amount of money with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 && amount.scale() <= 2 ? amount.setScale(2) : null;
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /**
     * A top-up: offline (online 0, type 1) with the voucher uploaded as action_type 204, recorded
     * as pending until the operator checks it; or by WeChat (online 1, type 2), recorded as pending
     * until WeChat reports the payment, with the prepay fields the app hands to WeChat.
     */
    private Object applyCharge(Server.Request r, Store.User user) throws Exception {
        BigDecimal money = amount(r.param("money"));
        if (money == null)
            return fail("请输入正确的充值金额");
        if ("0".equals(r.param("online")) && "1".equals(r.param("type"))) {
            Store.FileRec voucher = store.files.get(r.param("file_id"));
            if (voucher == null || !voucher.uid.equals(user.uid) || !"204".equals(voucher.action_type))
                return fail("请先上传缴费凭证");
            store.addFinance(user, "1", "0", money.toPlainString(), voucher.file_id);
            return ok("充值申请已提交，请等待审核", null);
        }
        if ("1".equals(r.param("online")) && "2".equals(r.param("type"))) {
            // The app's WeChat id (App.WX_APP_ID) and a merchant id: the operator's, placeholders here.
            Map<String, Object> prepay = new LinkedHashMap<>();
            prepay.put("appid", "YOUR_WX_APP_ID");
            prepay.put("partnerid", "1900000109");
            prepay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            prepay.put("package", "Sign=WXPay");
            prepay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> field : prepay.entrySet())
                signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            byte[] digest = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            prepay.put("sign", String.format("%032X", new BigInteger(1, digest)));
            store.addFinance(user, "1", "0", money.toPlainString(), (String) prepay.get("prepayid"));
            return ok("成功", prepay);
        }
        return fail("请选择支付方式");
    }

    /** The user's one bank card, as a record; none is a failure, which the app shows as no card. */
    private Object getCard(Server.Request r, Store.User user) {
        List<Map<String, Object>> cards = store.records("bank_card", user);
        return cards.isEmpty() ? fail("暂无银行卡") : ok("成功", cards.get(0));
    }

    /** Adds the user's bank card, or replaces the one they have (a user has one). */
    private Object addCard(Server.Request r, Store.User user) {
        String bankName = r.decoded("bank_name");
        String branch = r.decoded("branch");
        String username = r.decoded("username");
        String number = r.param("bank_card_no");
        if (bankName == null || bankName.trim().isEmpty() || branch == null || branch.trim().isEmpty()
                || username == null || username.trim().isEmpty())
            return fail("请填写完整的银行卡信息");
        if (number == null || !number.matches("\\d{12,19}"))
            return fail("银行卡号格式不正确");
        List<Map<String, Object>> cards = store.records("bank_card", user);
        Map<String, Object> card = cards.isEmpty() ? new LinkedHashMap<>() : cards.get(0);
        if (cards.isEmpty()) {
            card.put("id", store.newId());
            card.put("uid", user.uid);
            card.put("create_time", store.now());
            card.put("is_delete", "0");
            cards.add(card);
        }
        card.put("bank_name", bankName.trim());
        card.put("bank_card_no", number);
        card.put("branch", branch.trim());
        card.put("username", username.trim());
        card.put("modify_time", store.now());
        return ok("添加成功", null);
    }

    /** The SMS code that confirms a withdrawal, texted to the account's own mobile. */
    private Object sendMsg(Server.Request r, Store.User user) {
        if (!user.mobile.equals(r.param("mobile")))
            return fail("手机号与当前账号不一致");
        return store.sendSms("withdraw", user.mobile) == null ? reply(SMS_WAIT, "验证码已发送，请稍后再试", null)
                : ok("短信发送成功", null);
    }

    /**
     * A withdrawal to the user's card: the amount and its fee leave the balance at once and are
     * recorded as processing until the bank transfer is made. The fee is the server's own figure
     * (the app's "commission" is worked out in float and can be a cent off).
     */
    private Object withdraw(Server.Request r, Store.User user) {
        if (!user.mobile.equals(r.param("mobile")) || !store.checkSms("withdraw", user.mobile, r.param("mobile_code"), false))
            return fail("验证码错误");
        BigDecimal money = amount(r.param("money"));
        if (money == null)
            return fail("请输入正确的提现金额");
        List<Map<String, Object>> cards = store.records("bank_card", user);
        if (cards.isEmpty() || !cards.get(0).get("id").equals(r.param("bank_id")))
            return fail("请选择银行卡");
        BigDecimal fee = money.multiply(FEE_RATE).setScale(2, RoundingMode.CEILING);
        BigDecimal balance = new BigDecimal(user.money);
        if (money.add(fee).compareTo(balance) > 0)
            return fail("余额不足，提现金额加手续费" + fee.toPlainString() + "元不能大于钱包余额");
        store.checkSms("withdraw", user.mobile, r.param("mobile_code"), true);
        user.money = balance.subtract(money).toPlainString();
        Store.Finance withdrawal = store.addFinance(user, "4", "0", money.toPlainString(), r.param("bank_id"));
        user.money = balance.subtract(money).subtract(fee).toPlainString();
        store.addFinance(user, "5", "0", fee.toPlainString(), withdrawal.id);
        return ok("提现申请成功提交", null);
    }

    /** One of the user's wallet records. */
    private Object detail(Server.Request r, Store.User user) {
        for (Store.Finance finance : store.finances)
            if (finance.id.equals(r.param("id")) && finance.uid.equals(user.uid))
                return ok("成功", finance);
        return fail("该记录不存在");
    }
}
