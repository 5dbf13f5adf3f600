// Stand-in for the app's backend: paying an order: coupons for the order, payment by wallet,
// WeChat or Alipay, cancelling a payment.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Server.fail;
import static backend.Server.ok;

class PayApi {

    private final Server server;
    private final Store store;

    PayApi(Server server) {
        this.server = server;
        this.store = server.store;
        server.signedIn("Coupon/getCouponToOrderList", this::couponsForOrder);
        server.signedIn("Letters/policy_payment", this::pay);
        server.signedIn("letters/cancel_pay", this::cancelPay);
    }

    /** Whether the coupon is the user's, unused, and its minimum is met by that amount. */
    private boolean usable(Store.Coupon coupon, Store.User user, BigDecimal amount) {
        return coupon.uid.equals(user.uid) && store.couponStatus(coupon).equals("0")
                && amount.compareTo(new BigDecimal(coupon.coupon_full_min)) >= 0;
    }

    private Object couponsForOrder(Server.Request r, Store.User user) {
        BigDecimal amount = new BigDecimal(r.param("order_num"));
        List<Store.Coupon> usable = new ArrayList<>();
        for (Store.Coupon coupon : store.coupons)
            if (usable(coupon, user, amount))
                usable.add(coupon);
        return ok("成功", Server.page(usable, r.param("p"), r.param("size")));
    }

    /** The amount to pay: a deduction coupon subtracts, a discount one multiplies (85.00 = 85 %). */
    static BigDecimal payable(String actualMoney, Store.Coupon coupon) {
        BigDecimal amount = new BigDecimal(actualMoney);
        if (coupon != null) {
            amount = coupon.coupon_type.equals("1") ? amount.subtract(new BigDecimal(coupon.coupon_reduction))
                    : amount.multiply(new BigDecimal(coupon.coupon_discount)).divide(new BigDecimal(100));
        }
        return amount.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    private Object pay(Server.Request r, Store.User user) {
        Store.Letter letter = store.letter(user, r.param("id"));
        if (letter == null)
            return fail("订单不存在");
        if (!letter.status.equals("5"))
            return fail("该订单当前不能支付");
        release(letter, user);
        Store.Coupon coupon = null;
        if (r.param("coupon_uid_id") != null) {
            for (Store.Coupon c : store.coupons)
                if (c.coupon_uid_id.equals(r.param("coupon_uid_id")) && usable(c, user, new BigDecimal(letter.actual_money)))
                    coupon = c;
            if (coupon == null)
                return fail("优惠券不可用");
        }
        if (r.param("look_up") == null)
            return fail("请输入开票抬头");
        BigDecimal amount = payable(letter.actual_money, coupon);
        String payType = r.param("pay_type");
        if (payType.equals("1") && new BigDecimal(user.money).compareTo(amount) < 0)
            return fail("钱包余额不足，请先充值");

        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("mail_type", r.param("mail_type"));
        mail.put("mail_linkman", r.decoded("mail_linkman"));
        mail.put("mail_mobile", r.param("mail_mobile"));
        mail.put("mail_address", r.decoded("mail_address"));
        mail.put("mail_describe", r.decoded("mail_describe"));
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("type", r.param("invoice_type"));
        bill.put("added", r.param("added"));
        bill.put("look_up", r.decoded("look_up"));
        bill.put("tax_number", r.param("tax_number"));
        bill.put("bank_branch", r.decoded("bank_branch"));
        bill.put("bank_number", r.decoded("bank_number"));
        bill.put("contact_person", r.decoded("contact_person"));
        bill.put("contact_mobile", r.param("contact_mobile"));
        bill.put("address", r.decoded("address"));
        letter.mail_info = mail;
        letter.bill_info = bill;
        letter.mail_type = r.param("mail_type");
        letter.pay_type = payType;
        letter.coupon_uid_id = coupon == null ? "" : coupon.coupon_uid_id;
        if (coupon != null)
            coupon.use_status = "1";

        if (payType.equals("1")) {
            user.money = new BigDecimal(user.money).subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
            store.addFinance(user, "3", "1", amount.toPlainString(), letter.id);
            letter.actual_pay_money = amount.toPlainString();
            int points = amount.intValue() / 10;
            user.integral += points;
            store.addIntegral(user, points, letter.id, "0");
            store.setStatus(letter, "6", null, null);
            return ok("支付成功", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // No WeChat order is placed here. The prepay id is cut from a local random nonce, and the
        // sign is that same nonce in upper case. With WeChat, the prepay id comes back from
        // WeChat's own order call, and the sign is a hash computed over the other fields with the
        // merchant key. So the WeChat SDK is handed values WeChat never issued.
        if (payType.equals("2")) {
            data.put("appid", "YOUR_WX_APP_ID");
            data.put("partnerid", "YOUR_WX_MCH_ID");
            data.put("prepayid", "wx" + nonce.substring(0, 24));
            data.put("package", "Sign=WXPay");
            data.put("noncestr", nonce);
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", nonce.substring(0, 32).toUpperCase());
        } else {
            // Nothing is sent to Alipay. The order string has no sign_type, and its sign is the
            // random nonce rather than a signature over the parameters, which Alipay requires
            // before it accepts an order string.
            data.put("order_string", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content=" + Server.urlEncode("{\"out_trade_no\":\"" + letter.letter_number
                    + "\",\"total_amount\":\"" + amount.toPlainString() + "\",\"subject\":\"" + letter.goods_name + "\"}")
                    + "&timestamp=" + Server.urlEncode(store.now()) + "&version=1.0&sign=" + nonce);
        }
        return ok("订单已创建", data);
    }

    /** A WeChat or Alipay payment that failed or was cancelled: its coupon is free again. */
    private Object cancelPay(Server.Request r, Store.User user) {
        Store.Letter letter = store.letter(user, r.param("letter_id"));
        if (letter == null)
            return fail("订单不存在");
        release(letter, user);
        letter.pay_type = null;
        return ok("已取消支付", null);
    }

    /** Frees the coupon an unpaid order holds from an earlier payment that did not complete. */
    private void release(Store.Letter letter, Store.User user) {
        for (Store.Coupon coupon : store.coupons)
            if (coupon.uid.equals(user.uid) && coupon.coupon_uid_id.equals(letter.coupon_uid_id))
                coupon.use_status = "0";
        letter.coupon_uid_id = "";
    }
}
