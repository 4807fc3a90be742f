// Part of the stand-in for the app's backend (which can't be had): payment, wallet and shop funds (api.md §5 #56-57, §9 #118-123).
package server;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.Model.Ledger;
import server.Model.Order;
import server.Model.Payment;
import server.Model.PromoOrder;
import server.Model.Shop;
import server.Model.User;
import server.Model.Withdrawal;

/**
 * paytype 0 pays from the balance for real (pay password; balance down, ledger line, order paid). 1 Alipay and 2 WeChat
 * are billing services: they answer what the SDK needs and the order stays unpaid. 4 offline transfer keeps the voucher
 * pictures on the order for the shop to confirm. source 1 = goods orders (ordersn may list several, joined by ","),
 * 2 = a shop's promotion order. The wallet and the shop's funds are the same account: the user's balance and ledger.
 */
public class PayApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Cart/paysteptwo", this::ready);
        s.route("/Api/Payment/getpay", this::pay);
        s.route("/Api/Order/finanical", this::funds);
        s.route("/Api/Order/finandetail", this::fundsOf);
        s.route("/Api/Member/withd_rawals", this::alipay);
        s.route("/Api/Member/bind_alipay", this::alipay);
        s.route("/Api/Member/bindalipay", this::bindAlipay);
        s.route("/Api/Member/withdrawals", this::withdraw);
    }

    /** What is being paid. */
    static class Bill {
        List<Order> orders = new ArrayList<>();
        PromoOrder promo;
        BigDecimal amount = BigDecimal.ZERO;
        Shop shop;
    }

    /** PayReadyBean. */
    Object ready(Req r) {
        User u = r.needUser();
        Bill b = bill(r, u);
        boolean offline = b.promo == null && b.orders.size() == 1 && !b.shop.accNum.isEmpty();
        long countdown = OrderApi.PAY_SECONDS;
        for (Order o : b.orders) countdown = Math.min(countdown, OrderApi.countdown(o));
        return Util.obj("ordersn", r.str("ordersn"), "order_amount", Util.money(b.amount), "user_money",
                Util.money(u.usermoney), "is_paypwd", u.payPassword.isEmpty() ? 0 : 1, "is_online", offline ? 1 : 0,
                "isthirdpay", 1, "typeid", b.promo != null ? "1" : "0", "offline", Util.obj("accname", b.shop.accName,
                        "accbank", b.shop.accBank, "accnum", b.shop.accNum), "countdown", String.valueOf(countdown),
                "mobile", u.mobile);
    }

    /** PayBean: empty for balance and offline; the Alipay order string or the WeChat Pay fields for 1 and 2. */
    Object pay(Req r) {
        User u = r.needUser();
        Bill b = bill(r, u);
        String type = r.need("paytype", "支付方式");
        if (r.has("paypwd") || type.equals("0")) {
            if (u.payPassword.isEmpty()) throw ApiError.fail("请先设置支付密码");
            if (!u.payPassword.equals(Util.sha(r.str("paypwd")))) throw ApiError.fail("支付密码错误");
        }
        Payment p = new Payment();
        p.id = r.db.newId();
        p.orderSn = r.str("ordersn");
        p.amount = b.amount;
        p.time = Util.now();
        p.state = "unpaid";
        Map<String, Object> out = Util.obj("alipay", "", "appid", "", "partnerid", "", "prepayid", "", "package", "",
                "noncestr", "", "timestamp", "", "sign", "");
        switch (type) {
            case "0":
                if (u.usermoney.compareTo(b.amount) < 0) throw ApiError.fail("余额不足");
                p.type = 0;
                p.state = "paid";
                r.db.book(u, 0, b.amount.negate(), (b.promo != null ? "店铺推广 " : "订单支付 ") + p.orderSn);
                if (b.promo != null) {
                    b.promo.paid = true;
                    b.promo.payTime = p.time;
                } else {
                    for (Order o : b.orders) OrderApi.paid(r.db, o, 0);
                }
                r.ok("支付成功");
                break;
            case "1":
                p.type = 1;
                // The order string carries the fixed app_id "stub" and a SHA hash of the payment
                // id and amount as its sign, so the Alipay SDK cannot complete a payment with it;
                // a live backend hands the app an order string issued for its own Alipay app and
                // signed with its key.
                out.put("alipay", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=P" + p.id
                        + "&total_amount=" + Util.money(b.amount) + "&subject=" + enc("订单" + p.orderSn)
                        + "&timestamp=" + enc(Util.time(p.time)) + "&sign=" + Util.sha("P" + p.id + b.amount));
                r.ok("请在支付宝完成支付");
                break;
            case "2": {
                p.type = 2;
                String nonce = UUID.randomUUID().toString().replace("-", "");
                // The appid, partnerid and prepayid are fixed or built from the payment id, and
                // the sign is the first 32 characters of a SHA hash, in upper case. WeChat Pay
                // issued none of these, so the app's WeChat SDK call cannot finish a real payment,
                // unlike the fields a live backend returns.
                out.putAll(Util.obj("appid", "wx-stub", "partnerid", "stub", "prepayid", "wx" + p.id, "package",
                        "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(p.time), "sign",
                        Util.sha("wx" + p.id + nonce).substring(0, 32).toUpperCase()));
                r.ok("请在微信完成支付");
                break;
            }
            case "4": {
                if (b.promo != null || b.orders.size() != 1) throw ApiError.fail("该订单不支持线下转账");
                if (b.shop.accNum.isEmpty()) throw ApiError.fail("商家未设置收款账户");
                p.type = 4;
                Order o = b.orders.get(0);
                List<String> files = r.saveFiles("remvoucher");
                if (files.isEmpty()) {
                    o.payType = 4;
                    r.ok("请完成转账后上传付款凭证");
                } else {
                    OrderApi.vouchers(r.db, o, files);
                    r.ok("凭证已提交，等待商家确认收款");
                }
                break;
            }
            default:
                throw ApiError.fail("支付方式有误");
        }
        r.db.payments.add(p);
        return out;
    }

    /** FinanicalBean: balance, frozen money, income and spending totals, ledger page (newest first). */
    Object funds(Req r) {
        User u = r.needUser();
        Map<String, Object> m = ledger(r, Util.where(r.db.ledger, l -> l.userId == u.id));
        m.put("usermoney", Util.money(u.usermoney));
        m.put("frozenmoney", Util.money(u.frozenmoney));
        return m;
    }

    /** FinanDetailBean for day: "2024-05" or "2024-05-01" = that month (the app's month picker sends the 1st), any
     *  other date = that day. */
    Object fundsOf(Req r) {
        User u = r.needUser();
        String day = r.need("day", "日期");
        long from = Util.parseTime(day.length() <= 7 ? day + "-01" : day);
        if (from < 0) throw ApiError.fail("日期有误");
        boolean month = day.length() <= 7 || day.endsWith("-01") || day.endsWith(".01");
        String key = month ? Util.day(from).substring(0, 7) : Util.day(from);
        return ledger(r, Util.where(r.db.ledger, l -> l.userId == u.id && Util.day(l.time).startsWith(key)));
    }

    /** WithdrawalBean {aliaccount, aliname}. */
    Object alipay(Req r) {
        User u = r.needUser();
        return Util.obj("aliaccount", u.aliAccount, "aliname", u.aliName);
    }

    Object bindAlipay(Req r) {
        User u = r.needUser();
        String account = r.need("ali_account", "支付宝账号");
        if (!Util.isMobile(account) && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.fail("支付宝账号格式不正确");
        u.aliAccount = account;
        u.aliName = r.need("ali_name", "真实姓名");
        r.ok("绑定成功");
        return null;
    }

    /** money: balance → frozen until paid out; a ledger line and a withdrawal record. */
    Object withdraw(Req r) {
        User u = r.needUser();
        if (u.aliAccount.isEmpty()) throw ApiError.fail("请先绑定支付宝账号");
        BigDecimal money = Util.needMoney(r, "money", "提现金额", new BigDecimal("0.01"));
        if (money.compareTo(u.usermoney) > 0) throw ApiError.fail("可提现余额不足");
        Withdrawal w = new Withdrawal();
        w.id = r.db.newId();
        w.userId = u.id;
        w.money = money;
        w.account = u.aliAccount;
        w.name = u.aliName;
        w.time = Util.now();
        r.db.withdrawals.add(w);
        r.db.book(u, 0, money.negate(), "提现至支付宝 " + u.aliAccount);
        u.frozenmoney = u.frozenmoney.add(money);
        r.ok("提现申请已提交");
        return null;
    }

    // ---- helpers ----

    private static Bill bill(Req r, User u) {
        Db db = r.db;
        OrderApi.sweep(db);
        Bill b = new Bill();
        String sns = r.need("ordersn", "订单号");
        if (r.str("source").equals("2")) {
            Shop mine = db.shopOf(u);
            b.promo = Util.first(db.promoOrders, p -> p.sn.equals(sns));
            if (b.promo == null || mine == null || b.promo.shopId != mine.id) throw ApiError.fail("订单不存在");
            if (b.promo.paid) throw ApiError.fail("该订单已支付");
            b.amount = b.promo.price;
            b.shop = mine;
            return b;
        }
        for (String sn : sns.split(",")) {
            Order o = db.order(sn.trim());
            if (o == null || o.buyerId != u.id) throw ApiError.fail("订单不存在");
            if (o.status != Order.AWAIT_PAY) throw ApiError.fail(o.status == Order.EXPIRED ? "订单已超时关闭" : "该订单已支付或已关闭");
            if (!o.vouchers.isEmpty() && !r.str("paytype").equals("4")) throw ApiError.fail("已上传付款凭证，请等待商家确认");
            b.orders.add(o);
            b.amount = b.amount.add(o.amount);
            if (b.shop == null) b.shop = db.shop(o.shopId);
        }
        return b;
    }

    private static Map<String, Object> ledger(Req r, List<Ledger> lines) {
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (Ledger l : lines) {
            if (l.symbol.equals("+")) in = in.add(l.money);
            else out = out.add(l.money);
        }
        List<Object> rows = new ArrayList<>();
        for (Ledger l : Util.page(Util.newestFirst(lines, l -> l.time), r.page())) {
            rows.add(Util.obj("change_time", Util.time(l.time), "desc", l.desc, "money", Util.money(l.money), "symbol", l.symbol));
        }
        return Util.obj("inccount", Util.money(in), "paycount", Util.money(out), "order", rows);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
