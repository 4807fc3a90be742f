// Part of the stand-in for the app's backend (which can't be had): orders of buyers and shops (api.md §5, §9 #113-117).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Model.Address;
import server.Model.CartItem;
import server.Model.CouponTemplate;
import server.Model.Event;
import server.Model.FullReduction;
import server.Model.Goods;
import server.Model.Named;
import server.Model.Order;
import server.Model.OrderItem;
import server.Model.Review;
import server.Model.Shop;
import server.Model.Sku;
import server.Model.User;
import server.Model.UserCoupon;

/**
 * The order state machine: submit → 1 await pay (expires after PAY_SECONDS unless an offline voucher waits) → paid 2
 * await ship (the buyer may ask to cancel: the shop approves = refund to the balance, or refuses) → shipped 3 → buyer
 * confirms 4 (the shop owner's balance gets the amount less refunds) → all lines reviewed 5. Cancelled 8, expired 7.
 * orderstatus is the CSV of button codes of api.md §0 (first = main button).
 */
public class OrderApi implements StubServer.Area {
    static final long PAY_SECONDS = 86400;

    @Override
    public void routes(StubServer s) {
        s.route("/Api/Cart/submitorder", this::submit);
        s.route("/Api/Order/orderlist", r -> list(r, true));
        s.route("/Api/Order/orderdetail", r -> detail(r, true));
        s.route("/Api/Order/orderhandle", this::handle);
        s.route("/Api/Order/onemore", this::oneMore);
        s.route("Api/Api/queryExpress", this::express);
        s.route("/Api/Order/addcomment", this::comment);
        s.route("/Api/Store/storeorderlist", r -> list(r, false));
        s.route("/Api/Store/storeorderdetail", r -> detail(r, false));
        s.route("/Api/Store/uploadshippingno", this::ship);
        s.route("/Api/Store/updateshipping", this::freight);
        s.route("/Api/Store/refundorder", this::decide);
    }

    /** A line being ordered. */
    static class Line {
        Goods g;
        Sku k;
        int num;
        CartItem cart;
    }

    /** One shop's part of a preview. */
    static class Part {
        Shop shop;
        List<Line> lines = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO, freight = BigDecimal.ZERO, prom = BigDecimal.ZERO, coupon = BigDecimal.ZERO;

        BigDecimal base() {
            return goods.subtract(prom);
        }
    }

    /**
     * Without act: the preview (ConfirmOrderBean) of the selected cart lines, or of goodsid/item_id/goods_num when
     * action=buynow. act=submitorder: one order per shop, stock taken, the coupon used, the cart lines removed; ordersn is
     * the new order numbers joined by "," (paysteptwo and getpay take that).
     */
    Object submit(Req r) {
        User u = r.needUser();
        Db db = r.db;
        List<Line> lines = new ArrayList<>();
        if ("buynow".equals(r.str("action"))) {
            Line l = new Line();
            l.g = CartApi.onSale(db, r.integer("goodsid", 0));
            l.k = CartApi.pickSku(db, l.g, r.str("item_id"));
            l.num = Math.max(1, r.integer("goods_num", 1));
            lines.add(l);
        } else {
            for (CartItem c : CartApi.lines(db, u)) {
                if (!c.selected) continue;
                Line l = new Line();
                l.g = db.goods(c.goodsId);
                l.k = db.sku(l.g, c.skuId);
                l.num = c.num;
                l.cart = c;
                lines.add(l);
            }
            if (lines.isEmpty()) throw ApiError.fail("请先选择要结算的商品");
        }
        long now = Util.now();
        Map<Integer, Part> parts = new LinkedHashMap<>();
        for (Line l : lines) {
            Part p = parts.computeIfAbsent(l.g.shopId, id -> new Part());
            p.shop = db.shop(l.g.shopId);
            if (Util.first(p.lines, x -> x.g == l.g) == null) p.freight = p.freight.add(l.g.shippingPrice);
            p.lines.add(l);
            p.goods = p.goods.add(l.k.price.multiply(BigDecimal.valueOf(l.num)));
        }
        BigDecimal base = BigDecimal.ZERO;
        for (Part p : parts.values()) {
            for (FullReduction f : db.fullReductions) {
                if (f.shopId == p.shop.id && live(f.start, f.end, now) && f.expression.compareTo(p.goods) <= 0
                        && f.money.compareTo(p.prom) > 0) p.prom = f.money.min(p.goods);
            }
            base = base.add(p.base());
        }
        // coupons: the user's unused live ones; able when the order (or its shop's part) reaches the condition
        int wanted = r.integer("coupon_id", 0);
        UserCoupon chosen = null;
        CouponTemplate chosenT = null;
        List<Object> coupons = new ArrayList<>();
        for (UserCoupon uc : db.userCoupons) {
            CouponTemplate t = Util.first(db.coupons, x -> x.id == uc.templateId);
            if (uc.userId != u.id || uc.state != 0 || t == null || !live(t.start, t.end, now)) continue;
            Part p = parts.get(t.shopId);
            BigDecimal on = t.shopId == 0 ? base : p == null ? null : p.base();
            boolean able = on != null && t.condition.compareTo(on) <= 0;
            coupons.add(Util.obj("id", String.valueOf(uc.id), "coupon_id", String.valueOf(t.id), "couponname", t.name,
                    "money", Util.money(t.money), "condition", "满" + plain(t.condition) + "元可用", "term", "",
                    "useterm", Util.day(t.start) + "至" + Util.day(t.end), "use_scope",
                    t.shopId == 0 ? "全平台通用" : "限" + shopName(db, t.shopId) + "使用", "able", able ? "1" : "0",
                    "remark", t.remark, "isget", 1));
            if (able && (uc.id == wanted || (wanted != 0 && uc.templateId == wanted && chosen == null))) {
                chosen = uc;
                chosenT = t;
            }
        }
        if (wanted != 0 && chosen == null && r.has("act")) throw ApiError.fail("该优惠券不可用");
        BigDecimal couponAll = BigDecimal.ZERO;
        if (chosen != null) {
            List<Part> on = new ArrayList<>();
            for (Part p : parts.values()) if (chosenT.shopId == 0 || p.shop.id == chosenT.shopId) on.add(p);
            BigDecimal onBase = BigDecimal.ZERO;
            for (Part p : on) onBase = onBase.add(p.base());
            couponAll = chosenT.money.min(onBase);
            BigDecimal left = couponAll;
            for (int i = 0; i < on.size(); i++) {
                Part p = on.get(i);
                p.coupon = i == on.size() - 1 ? left : onBase.signum() == 0 ? BigDecimal.ZERO
                        : couponAll.multiply(p.base()).divide(onBase, 2, RoundingMode.DOWN);
                left = left.subtract(p.coupon);
            }
        }
        Address addr = address(db, u, r.integer("address_id", 0));
        Map<Integer, String> notes = notes(r.str("user_note"));
        List<String> sns = new ArrayList<>();
        if (r.str("act").equals("submitorder")) {
            if (addr == null) throw ApiError.fail("请添加收货地址");
            for (Line l : lines) {
                if (db.goods(l.g.id) == null || l.g.state != 1) throw ApiError.fail(l.g.name + " 已下架");
                int all = 0;
                for (Line x : lines) if (x.k == l.k) all += x.num;
                if (all > l.k.stock) throw ApiError.fail(l.g.name + " 库存不足，剩余" + l.k.stock + "件");
            }
            for (Part p : parts.values()) sns.add(create(r, u, p, addr, notes.get(p.shop.id), chosen).sn);
            for (Line l : lines) if (l.cart != null) db.cart.remove(l.cart);
            if (chosen != null) {
                chosen.state = 1;
                chosen.time = now;
            }
            r.ok("订单提交成功");
        }
        List<Object> stores = new ArrayList<>();
        BigDecimal goodsAll = BigDecimal.ZERO, freightAll = BigDecimal.ZERO, promAll = BigDecimal.ZERO;
        int num = 0;
        for (Part p : parts.values()) {
            List<Object> goods = new ArrayList<>();
            for (Line l : p.lines) {
                goods.add(Util.obj("id", l.cart == null ? "" : String.valueOf(l.cart.id), "goods_id", String.valueOf(l.g.id),
                        "goods_name", l.g.name, "goods_num", l.num, "price", Util.money(l.k.price), "specname",
                        Db.specName(l.g, l.k), "thumb", r.server.url(l.g.images.isEmpty() ? "" : l.g.images.get(0))));
                num += l.num;
            }
            stores.add(Util.obj("store_id", String.valueOf(p.shop.id), "store_name", p.shop.name,
                    "shipping_price", Util.money(p.freight), "prom_price", promText(p.prom),
                    "total_fee", Util.money(p.base().add(p.freight)), "user_note", Util.nz(notes.get(p.shop.id)),
                    "goodslist", goods));
            goodsAll = goodsAll.add(p.goods);
            freightAll = freightAll.add(p.freight);
            promAll = promAll.add(p.prom);
        }
        BigDecimal due = goodsAll.subtract(promAll).subtract(couponAll).add(freightAll).max(BigDecimal.ZERO);
        return Util.obj("ordersn", String.join(",", sns), "cartstorelist", stores, "couponlist", coupons,
                "pricearr", Util.obj("goods_price", Util.money(goodsAll), "shipping_price", Util.money(freightAll),
                        "coupon_price", Util.money(couponAll), "prom_price", Util.money(promAll),
                        "order_amount", Util.money(due), "total_amount", Util.money(goodsAll.add(freightAll)),
                        "total_num", String.valueOf(num), "coupon_name", chosenT == null ? "" : chosenT.name),
                "address", addr == null ? null : Util.obj("address_id", String.valueOf(addr.id), "consignee",
                        addr.consignee, "mobile", addr.mobile, "is_default", addr.isDefault ? "1" : "0",
                        "address", addressText(db, addr)));
    }

    private static Order create(Req r, User u, Part p, Address addr, String note, UserCoupon coupon) {
        Db db = r.db;
        Order o = new Order();
        o.id = db.newId();
        o.sn = Util.sn("", o.id);
        o.buyerId = u.id;
        o.shopId = p.shop.id;
        o.couponId = coupon == null || p.coupon.signum() == 0 ? 0 : coupon.id;
        o.consignee = addr.consignee;
        o.mobile = addr.mobile;
        o.address = addressText(db, addr);
        o.userNote = Util.nz(note);
        o.goodsPrice = p.goods;
        o.shippingPrice = p.freight;
        o.promPrice = p.prom;
        o.couponPrice = p.coupon;
        o.addTime = Util.now();
        amount(o);
        for (Line l : p.lines) {
            o.items.add(Db.orderItem(db.newId(), l.g, l.k, l.num));
            l.k.stock -= l.num;
        }
        Db.event(o.events, o.addTime, "您的订单已提交，等待付款", "");
        db.orders.add(o);
        db.notify(p.shop.ownerId, "store", "新订单", "买家下单 " + o.sn + "，金额 ¥" + Util.money(o.amount) + "，待付款。");
        return o;
    }

    /** orderlist (buyer; typeid 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review, 7 cancelled or expired) and
     *  storeorderlist (shop; typeid 1 to pay, 2 to ship, 3 shipped, 5 finished, else all), newest first, 10 a page. */
    Object list(Req r, boolean buyer) {
        sweep(r.db);
        int t = r.integer("typeid", 0);
        List<Order> mine;
        if (buyer) {
            User u = r.needUser();
            mine = Util.where(r.db.orders, o -> o.buyerId == u.id && !o.buyerDeleted && (t == 0 || o.status == t
                    || t == 7 && o.status == Order.CANCELLED));
        } else {
            Shop shop = StoreApi.myShop(r);
            mine = Util.where(r.db.orders, o -> o.shopId == shop.id && (t == 1 || t == 2 || t == 3 ? o.status == t
                    : t == 5 ? o.status == Order.DONE || o.status == Order.REVIEWED : true));
        }
        List<Object> out = new ArrayList<>();
        for (Order o : Util.page(Util.newestFirst(mine, o -> o.addTime), r.page())) out.add(row(r, o, buyer));
        return out;
    }

    /** ShopOrderDetails. */
    Object detail(Req r, boolean buyer) {
        sweep(r.db);
        Order o = buyer ? mine(r) : shopOrder(r);
        Map<String, Object> m = row(r, o, buyer);
        Shop shop = r.db.shop(o.shopId);
        Named carrier = Util.first(r.db.carriers, c -> c.id == o.carrierId);
        List<String> vouchers = new ArrayList<>();
        for (String v : o.vouchers) vouchers.add(r.server.url(v));
        int num = 0;
        for (OrderItem it : o.items) num += it.num;
        m.put("order_goods", m.remove("goodslist"));
        m.putAll(Util.obj("addtime", Util.time(o.addTime), "paytime", Util.time(o.payTime), "shippingtime",
                Util.time(o.shipTime), "confirmtime", Util.time(o.confirmTime), "canceltime", Util.time(o.cancelTime),
                "countdown", String.valueOf(countdown(o)), "consignee", o.consignee, "mobile", o.mobile, "address",
                o.address, "goods_num", num, "goods_price", Util.money(o.goodsPrice), "coupon_price",
                Util.money(o.couponPrice), "prom_price", Util.money(o.promPrice), "order_prom_desc", promText(o.promPrice),
                "total_amount", o.goodsPrice.add(o.shippingPrice).intValue(), "cancel_reason", o.cancelReason,
                "pay_name", payName(o.payType), "pay_type", o.payType == 4 ? 1 : 0, "remvoucher", vouchers,
                "offline", Util.obj("accname", dash(shop.accName), "accbank", dash(shop.accBank), "accnum",
                        dash(shop.accNum)), "shipping_name", carrier == null ? "" : carrier.name, "invoice_no",
                o.invoiceNo, "user_note", o.userNote, "refunded", Util.money(o.refunded)));
        return m;
    }

    /** typeid 2 delete, 3 cancel (cancel_reason; unpaid: at once, paid and unshipped: a request to the shop), 4 confirm
     *  receipt, 5 remind the shop to ship, 6 payment vouchers (remvoucher[] files) for an offline transfer. */
    Object handle(Req r) {
        Order o = mine(r);
        Db db = r.db;
        long now = Util.now();
        Shop shop = db.shop(o.shopId);
        switch (r.need("typeid", "typeid")) {
            case "2":
                if (o.status < Order.DONE) throw ApiError.fail("该订单还不能删除");
                o.buyerDeleted = true;
                r.ok("订单已删除");
                break;
            case "3": {
                String reason = r.need("cancel_reason", "取消原因");
                if (o.status == Order.AWAIT_PAY) {
                    cancel(db, o, reason);
                    r.ok("订单已取消");
                } else if (o.status == Order.AWAIT_SHIP) {
                    if (o.cancelRequested) throw ApiError.fail("已申请取消，请等待商家处理");
                    o.cancelRequested = true;
                    o.cancelReason = reason;
                    Db.event(o.events, now, "买家申请取消订单：" + reason, "");
                    db.notify(shop.ownerId, "store", "取消申请", "买家申请取消订单 " + o.sn + "：" + reason + "，请及时处理。");
                    r.ok("已提交取消申请，等待商家处理");
                } else {
                    throw ApiError.fail("该订单不能取消");
                }
                break;
            }
            case "4":
                if (o.status != Order.AWAIT_RECEIVE) throw ApiError.fail("该订单不能确认收货");
                o.status = Order.DONE;
                o.confirmTime = now;
                Db.event(o.events, now, "买家已确认收货，交易完成", "");
                BigDecimal income = o.amount.subtract(o.refunded);
                if (income.signum() > 0) db.book(db.user(shop.ownerId), shop.id, income, "订单收入 " + o.sn);
                db.notify(shop.ownerId, "store", "交易完成", "订单 " + o.sn + " 买家已确认收货，¥" + Util.money(income) + " 已入账。");
                r.ok("已确认收货");
                break;
            case "5":
                if (o.status != Order.AWAIT_SHIP) throw ApiError.fail("该订单不需要提醒发货");
                if (o.remind) throw ApiError.fail("已提醒过商家");
                o.remind = true;
                Db.event(o.events, now, "买家提醒商家发货", "");
                db.notify(shop.ownerId, "store", "提醒发货", "买家提醒您尽快发货，订单 " + o.sn + "。");
                r.ok("已提醒商家发货");
                break;
            case "6": {
                if (o.status != Order.AWAIT_PAY) throw ApiError.fail("该订单不需要上传凭证");
                List<String> files = r.saveFiles("remvoucher");
                if (files.isEmpty()) throw ApiError.fail("请上传付款凭证");
                vouchers(db, o, files);
                r.ok("凭证已提交，等待商家确认收款");
                break;
            }
            default:
                throw ApiError.fail("typeid有误");
        }
        return null;
    }

    /** Buy again: the order's lines back into the cart (goods no longer on sale, or whose spec is gone, are skipped). */
    Object oneMore(Req r) {
        Order o = mine(r);
        User u = r.needUser();
        int added = 0;
        for (OrderItem it : o.items) {
            Goods g = r.db.goods(it.goodsId);
            if (g == null || g.state != 1) continue;
            Sku k = r.db.sku(g, it.skuId) != null ? r.db.sku(g, it.skuId) : g.specs.isEmpty() ? CartApi.pickSku(r.db, g, "") : null;
            if (k == null) continue;
            CartItem c = CartApi.line(r.db, u, g, k);
            c.num = Math.max(1, Math.min(k.stock, c.num + it.num));
            c.selected = true;
            added++;
        }
        if (added == 0) throw ApiError.fail("商品已下架，无法再次购买");
        r.ok("已加入购物车");
        return null;
    }

    /** LogisticInfoBean {shipping_name, invoice_no, data[{context, ftime}]}: the carrier and number the shop entered, and
     *  the order's recorded events, newest first (no outside tracking service is asked). */
    Object express(Req r) {
        User u = r.needUser();
        Order o = r.db.order(r.need("ordersn", "订单号"));
        Shop own = r.db.shopOf(u);
        if (o == null || o.buyerId != u.id && (own == null || own.id != o.shopId)) throw ApiError.fail("订单不存在");
        Named c = Util.first(r.db.carriers, x -> x.id == o.carrierId);
        if (c == null) throw ApiError.fail("该订单暂无物流信息");
        List<Object> data = new ArrayList<>();
        for (Event e : Util.newestFirst(o.events, e -> e.time)) data.add(Util.obj("context", e.text, "ftime", Util.time(e.time)));
        return Util.obj("shipping_name", c.name, "invoice_no", o.invoiceNo, "data", data);
    }

    /** rec_id = CSV of lines; per line ranknum<rec> (1-5), content<rec>, image<rec>[] files. The reviews go to
     *  Db.reviews, which the goods review list reads. */
    Object comment(Req r) {
        User u = r.needUser();
        List<Integer> recs = r.ids("rec_id");
        if (recs.isEmpty()) throw ApiError.fail("请选择要评价的商品");
        int added = 0;
        for (int rec : recs) {
            Order o = Util.first(r.db.orders, x -> x.buyerId == u.id && Util.first(x.items, i -> i.recId == rec) != null);
            if (o == null) throw ApiError.fail("订单商品不存在");
            if (o.status != Order.DONE && o.status != Order.REVIEWED) throw ApiError.fail("确认收货后才能评价");
            OrderItem it = Util.first(o.items, i -> i.recId == rec);
            if (it.reviewed) continue;
            double rank = 5;
            try {
                rank = Math.max(1, Math.min(5, Double.parseDouble(r.str("ranknum" + rec))));
            } catch (NumberFormatException e) {
                // the app's default is 5
            }
            Review v = new Review();
            v.id = r.db.newId();
            v.recId = rec;
            v.goodsId = it.goodsId;
            v.userId = u.id;
            v.rank = rank;
            v.content = r.str("content" + rec);
            v.images = r.saveFiles("image" + rec);
            v.time = Util.now();
            r.db.reviews.add(v);
            it.reviewed = true;
            added++;
            if (Util.first(o.items, i -> !i.reviewed) == null) {
                o.status = Order.REVIEWED;
                Db.event(o.events, v.time, "买家已评价", "");
            }
        }
        if (added == 0) throw ApiError.fail("这些商品已评价过");
        r.ok("评价成功");
        return null;
    }

    /** Shop: ship (await ship → shipped) or correct the number of a shipped order; shipping_id optional when set before. */
    Object ship(Req r) {
        Order o = shopOrder(r);
        int carrier = r.has("shipping_id") ? r.integer("shipping_id", -1) : o.carrierId;
        Named c = Util.first(r.db.carriers, x -> x.id == carrier);
        if (c == null) throw ApiError.fail("请选择物流公司");
        String no = r.need("invoice_no", "物流单号");
        long now = Util.now();
        if (o.status == Order.AWAIT_SHIP) {
            if (o.cancelRequested) throw ApiError.fail("买家已申请取消订单，请先处理");
            o.status = Order.AWAIT_RECEIVE;
            o.shipTime = now;
            Db.event(o.events, now, "商家已发货，" + c.name + " 运单号 " + no, "");
            r.db.notify(o.buyerId, "service", "订单已发货", "您的订单 " + o.sn + " 已发货，" + c.name + " 运单号 " + no + "。");
            r.ok("发货成功");
        } else if (o.status == Order.AWAIT_RECEIVE) {
            Db.event(o.events, now, "商家修改了物流信息，" + c.name + " 运单号 " + no, "");
            r.db.notify(o.buyerId, "service", "物流信息更新", "您的订单 " + o.sn + " 物流已更新为 " + c.name + " " + no + "。");
            r.ok("物流单号已修改");
        } else {
            throw ApiError.fail("该订单不能发货");
        }
        o.carrierId = c.id;
        o.invoiceNo = no;
        return null;
    }

    /** Shop: new freight (price) of an unpaid order; the amount due follows. */
    Object freight(Req r) {
        Order o = shopOrder(r);
        if (o.status != Order.AWAIT_PAY || !o.vouchers.isEmpty()) throw ApiError.fail("只能修改待付款订单的运费");
        o.shippingPrice = Util.needMoney(r, "price", "运费", BigDecimal.ZERO);
        amount(o);
        Db.event(o.events, Util.now(), "商家将运费改为 ¥" + Util.money(o.shippingPrice), "");
        r.db.notify(o.buyerId, "service", "运费已修改", "订单 " + o.sn + " 运费改为 ¥" + Util.money(o.shippingPrice)
                + "，应付 ¥" + Util.money(o.amount) + "。");
        r.ok("运费已修改");
        return null;
    }

    /**
     * Shop's decision on an order waiting for it (its orderstatus is "4"): pay_status 4 approves, 3 refuses. A buyer's
     * cancel request: approve = cancelled and refunded to the buyer's balance. An offline transfer: approve = paid.
     */
    Object decide(Req r) {
        Order o = shopOrder(r);
        Db db = r.db;
        boolean yes = r.str("pay_status").equals("4");
        if (!yes && !r.str("pay_status").equals("3")) throw ApiError.fail("pay_status有误");
        long now = Util.now();
        if (o.status == Order.AWAIT_SHIP && o.cancelRequested) {
            o.cancelRequested = false;
            if (yes) {
                db.book(db.user(o.buyerId), 0, o.amount, "订单退款 " + o.sn);
                o.refunded = o.amount;
                cancel(db, o, o.cancelReason);
                db.notify(o.buyerId, "service", "取消成功", "订单 " + o.sn + " 已取消，¥" + Util.money(o.amount) + " 已退回余额。");
                r.ok("已同意取消，款项已退回买家余额");
            } else {
                Db.event(o.events, now, "商家拒绝了取消申请", "");
                o.cancelReason = "";
                db.notify(o.buyerId, "service", "取消申请未通过", "商家拒绝取消订单 " + o.sn + "，订单将继续发货。");
                r.ok("已拒绝取消申请");
            }
        } else if (o.status == Order.AWAIT_PAY && !o.vouchers.isEmpty()) {
            if (yes) {
                paid(db, o, 4);
                r.ok("已确认收款");
            } else {
                o.vouchers.clear();
                Db.event(o.events, now, "商家未收到转账，付款凭证被退回", "");
                db.notify(o.buyerId, "service", "付款凭证未通过", "订单 " + o.sn + " 的付款凭证未通过，请重新上传。");
                r.ok("已退回付款凭证");
            }
        } else {
            throw ApiError.fail("该订单没有待处理的申请");
        }
        return null;
    }

    // ---- the state machine's shared steps (payment uses them too) ----

    /** Marks an order paid: await ship; sales counted; the shop told. */
    static void paid(Db db, Order o, int payType) {
        long now = Util.now();
        o.status = Order.AWAIT_SHIP;
        o.payType = payType;
        o.payTime = now;
        for (OrderItem it : o.items) {
            Goods g = db.goods(it.goodsId);
            if (g != null) g.salesSum += it.num;
        }
        Db.event(o.events, now, "订单已付款（" + payName(payType) + "），等待商家发货", "");
        db.notify(db.shop(o.shopId).ownerId, "store", "新订单待发货", "订单 " + o.sn + " 已付款 ¥" + Util.money(o.amount) + "，请尽快发货。");
    }

    static void vouchers(Db db, Order o, List<String> files) {
        o.payType = 4;
        o.vouchers = new ArrayList<>(files);
        Db.event(o.events, Util.now(), "买家已上传线下付款凭证，等待商家确认收款", "");
        db.notify(db.shop(o.shopId).ownerId, "store", "线下付款待确认", "订单 " + o.sn + " 买家已上传付款凭证，请确认收款。");
    }

    /** Cancelled: stock back, the coupon back when no other live order holds it. */
    static void cancel(Db db, Order o, String reason) {
        restore(db, o);
        o.status = Order.CANCELLED;
        o.cancelReason = reason;
        o.cancelTime = Util.now();
        Db.event(o.events, o.cancelTime, "订单已取消：" + reason, "");
    }

    /** Unpaid orders past their time expire (not while an offline voucher waits for the shop). */
    static void sweep(Db db) {
        long now = Util.now();
        for (Order o : db.orders) {
            if (o.status == Order.AWAIT_PAY && o.vouchers.isEmpty() && o.addTime + PAY_SECONDS < now) {
                restore(db, o);
                o.status = Order.EXPIRED;
                o.cancelTime = o.addTime + PAY_SECONDS;
                o.cancelReason = "超时未支付";
                Db.event(o.events, o.cancelTime, "超时未支付，订单已关闭", "");
            }
        }
    }

    private static void restore(Db db, Order o) {
        for (OrderItem it : o.items) {
            Sku k = db.sku(db.goods(it.goodsId), it.skuId);
            if (k != null) k.stock += it.num;
        }
        if (o.couponId != 0 && Util.first(db.orders, x -> x != o && x.couponId == o.couponId && x.status != Order.CANCELLED
                && x.status != Order.EXPIRED) == null) {
            UserCoupon uc = Util.first(db.userCoupons, c -> c.id == o.couponId);
            if (uc != null) uc.state = 0;
        }
    }

    static long countdown(Order o) {
        return o.status == Order.AWAIT_PAY ? Math.max(0, o.addTime + PAY_SECONDS - Util.now()) : 0;
    }

    static void amount(Order o) {
        o.amount = o.goodsPrice.subtract(o.promPrice).subtract(o.couponPrice).add(o.shippingPrice).max(BigDecimal.ZERO);
    }

    static String payName(int type) {
        return type == 0 ? "余额支付" : type == 1 ? "支付宝" : type == 2 ? "微信支付" : type == 4 ? "线下转账" : "";
    }

    // ---- rendering and lookups ----

    /** ShopOrderListData. */
    static Map<String, Object> row(Req r, Order o, boolean buyer) {
        List<Object> goods = new ArrayList<>();
        for (OrderItem it : o.items) {
            goods.add(Util.obj("goods_id", it.goodsId, "goods_name", it.name, "goods_num", String.valueOf(it.num),
                    "price", Util.money(it.price), "thumb", r.server.url(it.thumb), "rec_id", String.valueOf(it.recId),
                    "specname", it.spec, "is_comment", it.reviewed ? 1 : 0));
        }
        return Util.obj("ordersn", o.sn, "store_name", shopName(r.db, o.shopId), "order_amount", Util.money(o.amount),
                "shipping_price", Util.money(o.shippingPrice), "datastatus", o.status, "orderstatus",
                buyer ? buttons(o) : waiting(o) ? "4" : "", "statusstr", statusText(o, buyer), "is_remind", o.remind ? 1 : 0,
                "goodslist", goods);
    }

    /** The buyer's button codes (api.md §0). */
    static String buttons(Order o) {
        switch (o.status) {
            case Order.AWAIT_PAY:
                return o.payType == 4 ? "11,3" : "2,3";
            case Order.AWAIT_SHIP:
                return o.cancelRequested ? "1" : "4,10";
            case Order.AWAIT_RECEIVE:
                return "6,7";
            case Order.DONE:
                return "8,5";
            default:
                return "5,9";
        }
    }

    /** Whether the shop has to decide (a cancel request, or an offline transfer to confirm). */
    static boolean waiting(Order o) {
        return o.status == Order.AWAIT_SHIP && o.cancelRequested || o.status == Order.AWAIT_PAY && !o.vouchers.isEmpty();
    }

    static String statusText(Order o, boolean buyer) {
        switch (o.status) {
            case Order.AWAIT_PAY:
                return !o.vouchers.isEmpty() ? "待商家确认收款" : o.payType == 4 ? "待上传付款凭证" : buyer ? "等待买家付款" : "待付款";
            case Order.AWAIT_SHIP:
                return o.cancelRequested ? "买家申请取消" : "待发货";
            case Order.AWAIT_RECEIVE:
                return buyer ? "待收货" : "已发货";
            case Order.DONE:
                return buyer ? "待评价" : "已完成";
            case Order.REVIEWED:
                return "已完成";
            case Order.EXPIRED:
                return "已失效";
            default:
                return "已取消";
        }
    }

    /** The caller's own order named by ordersn. */
    static Order mine(Req r) {
        User u = r.needUser();
        Order o = r.db.order(r.need("ordersn", "订单号"));
        if (o == null || o.buyerId != u.id || o.buyerDeleted) throw ApiError.fail("订单不存在");
        return o;
    }

    /** An order of the caller's shop named by ordersn. */
    static Order shopOrder(Req r) {
        Shop shop = StoreApi.myShop(r);
        Order o = r.db.order(r.need("ordersn", "订单号"));
        if (o == null || o.shopId != shop.id) throw ApiError.fail("订单不存在");
        return o;
    }

    static String shopName(Db db, int id) {
        Shop s = db.shop(id);
        return s == null ? "" : s.name;
    }

    static boolean live(long start, long end, long now) {
        return start <= now && (end == 0 || end >= now);
    }

    static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    private static String promText(BigDecimal prom) {
        return prom.signum() > 0 ? "-￥" + Util.money(prom) : "￥0.00";
    }

    private static String dash(String s) {
        return s == null || s.isEmpty() ? "--" : s;
    }

    /** The address chosen (address_id), else the default one, else the newest; null when the user has none. */
    private static Address address(Db db, User u, int id) {
        List<Address> mine = Util.where(db.addresses, a -> a.userId == u.id);
        Address a = Util.first(mine, x -> x.id == id);
        if (a == null) a = Util.first(mine, x -> x.isDefault);
        return a != null || mine.isEmpty() ? a : mine.get(mine.size() - 1);
    }

    static String addressText(Db db, Address a) {
        String region = db.regionName(a.province, a.city, a.district);
        return region.isEmpty() ? a.address : region + " " + a.address;
    }

    /** user_note: JSON [{store_id, note}] → shop id → note. */
    private static Map<Integer, String> notes(String json) {
        Map<Integer, String> out = new HashMap<>();
        if (json.isEmpty()) return out;
        try {
            JsonElement e = JsonParser.parseString(json);
            JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            for (JsonElement x : a) {
                JsonObject n = x.getAsJsonObject();
                if (n.has("store_id") && n.has("note")) out.put(Util.toInt(n.get("store_id").getAsString(), 0), n.get("note").getAsString());
            }
        } catch (RuntimeException e) {
            throw ApiError.fail("备注格式有误");
        }
        return out;
    }
}
