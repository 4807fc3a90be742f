// Part of the stand-in for the app's backend (which can't be had): after-sale of buyers and shops (api.md §8).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Model.AfterSale;
import server.Model.Event;
import server.Model.Named;
import server.Model.Order;
import server.Model.OrderItem;
import server.Model.Shipment;
import server.Model.Shop;
import server.Model.User;

/**
 * An after-sale of one order line (type 0 refund only, 1 return and refund, 2 exchange). States: 0 applied → the shop
 * agrees (3) or refuses (4). Refund only: agreed = refunded (5). Return: 1 agreed, the buyer ships back (2 returned), the
 * shop confirms (5 for a refund; 3 received for an exchange, then the shop ships a replacement, 4 reshipped, and the
 * buyer confirms, 5). 6 refused: the buyer accepts (9 closed), complains (8, the shop may still agree) or applies again.
 * 7 cancelled by the buyer. Refunds go to the buyer's balance (from the shop owner's once the order was settled).
 * orderstatus codes: buyer 1 cancel, 2/3 return number, 5 confirm, 6 delete, 7 complain, 8 accept, 9 apply again; shop
 * 1 delete (lists), 2 ship replacement, 3 agree, 4 refuse, 5 confirm return. Lists carry one code, details the CSV.
 */
public class AfterSaleApi implements StubServer.Area {
    static final int APPLIED = 0, AGREED = 1, RETURNED = 2, RECEIVED = 3, RESHIPPED = 4, DONE = 5, REFUSED = 6,
            CANCELLED = 7, COMPLAINED = 8, CLOSED = 9;
    static final List<String> TYPES = Arrays.asList("仅退款", "退货退款", "换货");
    static final String[][] STEPS = {{"提交申请", "商家同意", "退款完成"}, {"提交申请", "商家同意", "买家退货", "商家收货", "退款完成"},
            {"提交申请", "商家同意", "买家退货", "商家收货", "商家发货", "换货完成"}};

    @Override
    public void routes(StubServer s) {
        s.route("/Api/Order/applyafter", this::types);
        s.route("/Api/Order/aftersjuhehandle", this::buyer);
        s.route("/Api/Order/aftersalelist", this::lines);
        s.route("/Api/Order/aftersale", r -> records(r, true));
        s.route("/Api/Order/aftersaledetail", r -> detail(r, true));
        s.route("/Api/Store/storeaftersale", r -> records(r, false));
        s.route("/Api/Store/storeaftersaledetail", r -> detail(r, false));
        s.route("/Api/Store/storeafterhandle", this::shop);
    }

    /** AfterSaleTypeBean {type[]}: the types the line allows (not received yet: no exchange). */
    Object types(Req r) {
        Order o = lineOrder(r);
        return Util.obj("type", allowed(r.db, o, item(o, r.integer("rec_id", 0))));
    }

    /** The buyer's actions: typeid 6 apply, 1 cancel, 2 return shipment, 4 a leg's shipment, 5 confirm the replacement,
     *  7 delete, 8 + handle_type 1 complain / 2 accept the refusal. */
    Object buyer(Req r) {
        String t = r.need("typeid", "typeid");
        if (t.equals("6")) return apply(r);
        if (t.equals("4")) return shipmentInfo(r);
        AfterSale a = mine(r);
        long now = Util.now();
        switch (t) {
            case "1":
                if (a.state != APPLIED && a.state != AGREED && a.state != REFUSED && a.state != COMPLAINED) throw ApiError.fail("当前状态不能取消");
                state(a, CANCELLED, now, "买家取消了售后申请", "已取消");
                r.ok("已取消申请");
                break;
            case "2":
                if (a.state != AGREED && a.state != RETURNED) throw ApiError.fail("当前不需要寄回商品");
                a.back = shipment(r, a.back, "买家");
                if (a.state == AGREED) state(a, RETURNED, now, "买家已寄回商品", "买家退货");
                r.db.notify(shopOwner(r.db, a), "store", "买家已寄回商品", "售后单 " + a.sn + " 买家已寄回，请注意查收。");
                r.ok("提交成功");
                break;
            case "5":
                if (a.state != RESHIPPED) throw ApiError.fail("当前不能确认收货");
                state(a, DONE, now, "买家已收到换货，售后完成", "换货完成");
                r.ok("已确认收货");
                break;
            case "7":
                if (!a.finished) throw ApiError.fail("售后未结束，不能删除");
                a.userDeleted = true;
                r.ok("已删除");
                break;
            case "8":
                if (a.state != REFUSED) throw ApiError.fail("当前状态不能操作");
                if (r.str("handle_type").equals("1")) {
                    state(a, COMPLAINED, now, "买家已申诉，平台介入处理", "平台介入");
                    r.db.notify(shopOwner(r.db, a), "store", "售后申诉", "售后单 " + a.sn + " 买家已申诉，平台介入处理。");
                    r.ok("申诉已提交");
                } else if (r.str("handle_type").equals("2")) {
                    state(a, CLOSED, now, "买家接受商家的处理，售后关闭", "已关闭");
                    r.ok("售后已关闭");
                } else {
                    throw ApiError.fail("handle_type有误");
                }
                break;
            default:
                throw ApiError.fail("typeid有误");
        }
        return null;
    }

    /** The shop's actions: typeid 1 delete a finished record, 2 ship the replacement, 3 agree (remark), 4 refuse (remark),
     *  5 confirm the returned goods arrived. */
    Object shop(Req r) {
        Shop shop = StoreApi.myShop(r);
        AfterSale a = Util.first(r.db.afterSales, x -> x.rid == r.integer("rid", 0) && x.shopId == shop.id && !x.storeDeleted);
        if (a == null) throw ApiError.fail("售后记录不存在");
        long now = Util.now();
        switch (r.need("typeid", "typeid")) {
            case "1":
                if (!a.finished) throw ApiError.fail("售后未结束，不能删除");
                a.storeDeleted = true;
                r.ok("已删除");
                break;
            case "2":
                if (a.type != 2 || a.state != RECEIVED && a.state != RESHIPPED) throw ApiError.fail("当前不能发货");
                a.reship = shipment(r, a.reship, "商家");
                if (a.state == RECEIVED) state(a, RESHIPPED, now, "商家已发出换货商品", "商家发货");
                r.db.notify(a.userId, "service", "换货已发出", "售后单 " + a.sn + " 商家已发出换货商品。");
                r.ok("发货成功");
                break;
            case "3":
                if (a.state != APPLIED && a.state != COMPLAINED) throw ApiError.fail("当前状态不能同意");
                a.remark = r.str("remark");
                if (a.type == 0) {
                    state(a, AGREED, now, "商家同意退款", "商家同意");
                    refund(r.db, a, now);
                } else {
                    if (shop.retAddress.isEmpty()) throw ApiError.fail("请先设置退货地址");
                    state(a, AGREED, now, "商家同意，请将商品寄回：" + shop.retConsignee + " " + shop.retMobile + " "
                            + StoreApi.returnAddress(r.db, shop, true).get("address"), "商家同意");
                }
                r.db.notify(a.userId, "service", "售后已同意", "售后单 " + a.sn + " 商家已同意" + (a.type == 0 ? "，款项已退回余额。" : "，请寄回商品。"));
                r.ok("已同意");
                break;
            case "4":
                if (a.state != APPLIED) throw ApiError.fail("当前状态不能拒绝");
                a.remark = r.need("remark", "拒绝原因");
                state(a, REFUSED, now, "商家拒绝了售后申请：" + a.remark, "商家拒绝");
                r.db.notify(a.userId, "service", "售后被拒绝", "售后单 " + a.sn + " 商家拒绝：" + a.remark);
                r.ok("已拒绝");
                break;
            case "5":
                if (a.state != RETURNED) throw ApiError.fail("买家尚未寄回商品");
                Db.event(a.back.events, now, "商家已签收", "");
                state(a, RECEIVED, now, "商家已收到退回的商品", "商家收货");
                if (a.type == 1) refund(r.db, a, now);
                r.ok("已确认收货");
                break;
            default:
                throw ApiError.fail("typeid有误");
        }
        return null;
    }

    /** aftersalelist: the buyer's order lines that can have (or have) an after-sale, one row a line; rid = rec_id. */
    Object lines(Req r) {
        User u = r.needUser();
        List<Object> out = new ArrayList<>();
        List<Order> mine = Util.where(r.db.orders, o -> o.buyerId == u.id && !o.buyerDeleted && o.status >= Order.AWAIT_RECEIVE
                && o.status <= Order.REVIEWED);
        List<Object[]> all = new ArrayList<>();
        for (Order o : Util.newestFirst(mine, o -> o.addTime)) for (OrderItem it : o.items) all.add(new Object[] {o, it});
        for (Object[] x : Util.page(all, r.page())) {
            Order o = (Order) x[0];
            OrderItem it = (OrderItem) x[1];
            AfterSale a = latest(r.db, it.recId);
            boolean can = a == null || a.state == REFUSED || a.state == CANCELLED || a.state == CLOSED;
            Map<String, Object> m = row(r, o, it, Util.obj("rid", it.recId, "return_sn", a == null ? "" : a.sn, "desc", "",
                    "addtime", Util.time(o.addTime), "orderstatus", "", "statusstr", a == null ? "可申请售后" : status(a),
                    "systemstr", "", "typestr", a == null ? "" : TYPES.get(a.type), "can_apply", can ? 1 : 0));
            out.add(m);
        }
        return out;
    }

    /** aftersale (the buyer's records) and storeaftersale (the shop's: typeid 1 to handle, 4 goods coming back, 2 finished,
     *  3 in progress, else all); newest first. */
    Object records(Req r, boolean buyer) {
        List<AfterSale> list;
        if (buyer) {
            User u = r.needUser();
            list = Util.where(r.db.afterSales, a -> a.userId == u.id && !a.userDeleted);
        } else {
            Shop shop = StoreApi.myShop(r);
            int t = r.integer("typeid", 0);
            list = Util.where(r.db.afterSales, a -> a.shopId == shop.id && !a.storeDeleted && (t == 1 ? a.state == APPLIED
                    || a.state == COMPLAINED : t == 4 ? a.state == RETURNED : t == 3 ? !a.finished && a.state != APPLIED
                    && a.state != COMPLAINED && a.state != RETURNED : t != 2 || a.finished));
        }
        List<Object> out = new ArrayList<>();
        for (AfterSale a : Util.page(Util.newestFirst(list, a -> a.time), r.page())) {
            Order o = r.db.order(a.orderSn);
            String codes = buyer ? userCodes(a) : a.finished ? "1" : shopCodes(a);
            out.add(row(r, o, item(o, a.recId), Util.obj("rid", a.rid, "return_sn", a.sn, "desc", a.reason, "addtime",
                    Util.time(a.time), "orderstatus", codes.split(",")[0], "statusstr", status(a), "systemstr", system(a),
                    "typestr", TYPES.get(a.type))));
        }
        return out;
    }

    /** StoreAftersaleDetailBean, with the progress steps (columnlist) and the shop's return address. */
    Object detail(Req r, boolean buyer) {
        AfterSale a;
        if (buyer) {
            a = mine(r);
        } else {
            Shop shop = StoreApi.myShop(r);
            a = Util.first(r.db.afterSales, x -> x.rid == r.integer("rid", 0) && x.shopId == shop.id && !x.storeDeleted);
            if (a == null) throw ApiError.fail("售后记录不存在");
        }
        Shop shop = r.db.shop(a.shopId);
        Order o = r.db.order(a.orderSn);
        OrderItem it = item(o, a.recId);
        boolean agreed = Util.first(a.events, e -> e.step.equals("商家同意")) != null;
        List<String> images = new ArrayList<>();
        for (String i : a.images) images.add(r.server.url(i));
        return Util.obj("return_sn", a.sn, "rec_id", String.valueOf(a.recId), "ordersn", a.orderSn, "addtime", Util.time(a.time),
                "type", String.valueOf(a.type), "typestr", TYPES.get(a.type), "desc", a.reason, "remark", a.reason,
                "images", images, "consignee", a.consignee, "mobile", a.mobile, "merchant", a.remark,
                "orderstatus", buyer ? userCodes(a) : shopCodes(a), "statusstr", status(a), "systemstr", system(a),
                "isdelivery", a.back == null ? 0 : 1, "issellerdelivery", a.reship == null ? 0 : 1,
                "is_address", a.type != 0 && agreed ? 1 : 0, "store_address", shop.retAddress.isEmpty() ? null : StoreApi.returnAddress(r.db, shop, true),
                "columnlist", steps(a), "goods_name", it.name, "thumb", r.server.url(it.thumb), "price", Util.money(it.price),
                "goods_num", a.num, "specname", it.spec);
    }

    // ---- steps ----

    private Object apply(Req r) {
        User u = r.needUser();
        Order o = lineOrder(r);
        OrderItem it = item(o, r.integer("rec_id", 0));
        List<String> types = allowed(r.db, o, it);
        int type = r.integer("type", -1);
        if (type < 0 || type > 2 || !types.contains(TYPES.get(type))) throw ApiError.fail("该商品不支持" + (type < 0 || type > 2 ? "此售后类型" : TYPES.get(type)));
        String describe = r.need("describe", "问题描述");
        String consignee = r.need("consignee", "联系人");
        String mobile = AccountApi.mobile(r, "mobile");
        long now = Util.now();
        AfterSale old = latest(r.db, it.recId);
        if (old != null && old.state == REFUSED) state(old, CLOSED, now, "买家重新申请，原申请关闭", "已关闭");
        AfterSale a = new AfterSale();
        a.rid = r.db.newId();
        a.sn = Util.sn("SH", a.rid);
        a.recId = it.recId;
        a.userId = u.id;
        a.shopId = o.shopId;
        a.orderSn = o.sn;
        a.type = type;
        a.num = it.num;
        a.reason = describe;
        a.consignee = consignee;
        a.mobile = mobile;
        a.images = r.saveFiles("aftersale");
        a.time = now;
        Db.event(a.events, now, "买家申请" + TYPES.get(type) + "：" + describe, "提交申请");
        r.db.afterSales.add(a);
        r.db.notify(shopOwner(r.db, a), "store", "新的售后申请", "订单 " + o.sn + " 的 " + it.name + " 申请" + TYPES.get(type) + "，请及时处理。");
        r.ok("申请已提交");
        return null;
    }

    /** ShippingBean of a leg (shipping_type 1 the buyer's return, 2 the shop's replacement); the buyer or the shop reads it. */
    private Object shipmentInfo(Req r) {
        User u = r.needUser();
        Shop own = r.db.shopOf(u);
        AfterSale a = Util.first(r.db.afterSales, x -> x.rid == r.integer("rid", 0) && (x.userId == u.id || own != null && x.shopId == own.id));
        if (a == null) throw ApiError.fail("售后记录不存在");
        Shipment s = r.str("shipping_type").equals("2") ? a.reship : a.back;
        if (s == null) throw ApiError.fail("暂无物流信息");
        Named c = Util.first(r.db.carriers, x -> x.id == s.carrierId);
        List<String> images = new ArrayList<>();
        for (String i : s.images) images.add(r.server.url(i));
        List<Object> info = new ArrayList<>();
        for (Event e : Util.newestFirst(s.events, e -> e.time)) info.add(Util.obj("context", e.text, "ftime", Util.time(e.time)));
        return Util.obj("shipping_name", c == null ? "" : c.name, "shipping_num", s.invoiceNo, "remark", s.remark,
                "images", images, "shipping_info", info);
    }

    private static Shipment shipment(Req r, Shipment old, String who) {
        int id = r.integer("shipping_id", old == null ? 0 : old.carrierId);
        Named c = Util.first(r.db.carriers, x -> x.id == id);
        if (c == null) throw ApiError.fail("请选择物流公司");
        String no = r.need("invoice_no", "物流单号");
        Shipment s = old == null ? new Shipment() : old;
        s.carrierId = c.id;
        s.invoiceNo = no;
        s.remark = r.str("remark");
        List<String> images = r.saveFiles("aftersale");
        if (!images.isEmpty() || old == null) s.images = images;
        Db.event(s.events, Util.now(), who + (old == null ? "已发货，" : "修改了物流信息，") + c.name + " 运单号 " + no, "");
        return s;
    }

    /** The line's price times its quantity (at most what is left of the order) back to the buyer's balance. */
    private static void refund(Db db, AfterSale a, long now) {
        Order o = db.order(a.orderSn);
        OrderItem it = item(o, a.recId);
        BigDecimal money = it.price.multiply(BigDecimal.valueOf(a.num)).min(o.amount.subtract(o.refunded)).max(BigDecimal.ZERO);
        db.book(db.user(a.userId), 0, money, "售后退款 " + a.sn);
        o.refunded = o.refunded.add(money);
        if (o.confirmTime > 0) {
            Shop shop = db.shop(o.shopId);
            db.book(db.user(shop.ownerId), shop.id, money.negate(), "售后退款 " + a.sn);
        }
        state(a, DONE, now, "退款 ¥" + Util.money(money) + " 已退回买家余额", "退款完成");
        db.notify(a.userId, "service", "退款成功", "售后单 " + a.sn + " 退款 ¥" + Util.money(money) + " 已退回余额。");
    }

    private static void state(AfterSale a, int state, long now, String text, String step) {
        a.state = state;
        a.finished = state == DONE || state == CANCELLED || state == CLOSED;
        Db.event(a.events, now, text, step);
    }

    // ---- rendering and lookups ----

    private static Map<String, Object> row(Req r, Order o, OrderItem it, Map<String, Object> m) {
        m.putAll(Util.obj("ordersn", o.sn, "orderid", o.id, "goods_name", it.name, "goods_num", it.num, "price",
                Util.money(it.price), "thumb", r.server.url(it.thumb), "specname", it.spec, "goodslist",
                Arrays.asList(Util.obj("goods_id", it.goodsId, "goods_name", it.name, "goods_num", String.valueOf(it.num),
                        "price", Util.money(it.price), "thumb", r.server.url(it.thumb), "rec_id", String.valueOf(it.recId),
                        "specname", it.spec))));
        return m;
    }

    private static String userCodes(AfterSale a) {
        switch (a.state) {
            case APPLIED:
                return "1";
            case AGREED:
                return a.type == 0 ? "" : "2";
            case RETURNED:
                return "3";
            case RESHIPPED:
                return "5";
            case REFUSED:
                return "8,7,9";
            case DONE:
            case CANCELLED:
            case CLOSED:
                return "6";
            default:
                return "";
        }
    }

    private static String shopCodes(AfterSale a) {
        switch (a.state) {
            case APPLIED:
            case COMPLAINED:
                return "3,4";
            case RETURNED:
                return "5";
            case RECEIVED:
            case RESHIPPED:
                return a.type == 2 ? "2" : "";
            default:
                return "";
        }
    }

    static String status(AfterSale a) {
        switch (a.state) {
            case APPLIED:
                return "待商家处理";
            case AGREED:
                return a.type == 0 ? "退款中" : "待买家寄回";
            case RETURNED:
                return "待商家收货";
            case RECEIVED:
                return "待商家发货";
            case RESHIPPED:
                return "待买家收货";
            case DONE:
                return a.type == 2 ? "换货完成" : "退款完成";
            case REFUSED:
                return "商家已拒绝";
            case CANCELLED:
                return "已取消";
            case COMPLAINED:
                return "平台介入中";
            default:
                return "已关闭";
        }
    }

    private static String system(AfterSale a) {
        return a.state == COMPLAINED ? "买家已申诉，平台介入处理中" : a.state == REFUSED ? "商家拒绝：" + a.remark : "";
    }

    /** columnlist: the type's steps (check = reached, selected = the latest), or the steps taken when it left that path. */
    private static List<Object> steps(AfterSale a) {
        List<Object> out = new ArrayList<>();
        List<Event> reached = Util.where(a.events, e -> !e.step.isEmpty());
        if (a.state <= DONE) {
            for (String name : STEPS[a.type]) {
                Event e = null;
                for (Event x : reached) if (x.step.equals(name)) e = x;
                out.add(Util.obj("name", name, "addtime", e == null ? "" : Util.time(e.time), "check", e == null ? 0 : 1, "selected", 0));
            }
        } else {
            for (Event e : reached) out.add(Util.obj("name", e.step, "addtime", Util.time(e.time), "check", 1, "selected", 0));
        }
        for (int i = out.size() - 1; i >= 0; i--) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) out.get(i);
            if (m.get("check").equals(1)) {
                m.put("selected", 1);
                break;
            }
        }
        return out;
    }

    /** The types an order line allows; fails when it can't have one now. */
    private static List<String> allowed(Db db, Order o, OrderItem it) {
        if (o.status < Order.AWAIT_RECEIVE || o.status > Order.REVIEWED) throw ApiError.fail("该订单当前不能申请售后");
        AfterSale a = latest(db, it.recId);
        if (a != null && a.state == DONE) throw ApiError.fail("该商品已完成售后");
        if (a != null && !a.finished && a.state != REFUSED) throw ApiError.fail("该商品售后处理中");
        return o.status == Order.AWAIT_RECEIVE ? TYPES.subList(0, 2) : TYPES;
    }

    private static AfterSale latest(Db db, int recId) {
        AfterSale last = null;
        for (AfterSale a : db.afterSales) if (a.recId == recId) last = a;
        return last;
    }

    /** The caller's order holding rec_id. */
    private static Order lineOrder(Req r) {
        User u = r.needUser();
        int rec = r.integer("rec_id", 0);
        Order o = Util.first(r.db.orders, x -> x.buyerId == u.id && Util.first(x.items, i -> i.recId == rec) != null);
        if (o == null) throw ApiError.fail("订单商品不存在");
        return o;
    }

    private static OrderItem item(Order o, int recId) {
        return Util.first(o.items, i -> i.recId == recId);
    }

    private static AfterSale mine(Req r) {
        User u = r.needUser();
        AfterSale a = Util.first(r.db.afterSales, x -> x.rid == r.integer("rid", 0) && x.userId == u.id && !x.userDeleted);
        if (a == null) throw ApiError.fail("售后记录不存在");
        return a;
    }

    private static int shopOwner(Db db, AfterSale a) {
        return db.shop(a.shopId).ownerId;
    }
}
