// Part of the stand-in for the app's backend (which can't be had): a shop's promotions (api.md §7 #73-82).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Model.Enrollment;
import server.Model.FullReduction;
import server.Model.Goods;
import server.Model.PlatformActivity;
import server.Model.PromoOrder;
import server.Model.PromoSlot;
import server.Model.Shop;
import server.Model.Sku;
import server.Model.SpecValue;

/**
 * Platform activities (a goods item entered with activity prices per SKU, kept for the platform), paid promotion slots
 * (a promotion order paid like any order with source 2; only paid ones count), and full-reduction rules, which the
 * buyer's order preview applies. On the wire a rule's "expression" is the amount off and "money" the threshold (as the
 * app's form sends them); in Model.FullReduction expression is the threshold and money the amount off.
 */
public class PromoApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Store/extensiontype", this::modes);
        s.route("/Api/Store/goodsspec", this::skus);
        s.route("/Api/Store/activesubmit", this::enter);
        s.route("/Api/Store/extensionshow", this::slots);
        s.route("/Api/Store/enrollmentsubmit", this::buy);
        s.route("/Api/Store/enrollmentorder", this::bought);
        s.route("/Api/Store/enrollmentorderdetail", this::boughtOne);
        s.route("/Api/Store/promorderlist", this::rules);
        s.route("/Api/Store/promordershow", this::rule);
        s.route("/Api/Store/promorder", this::saveRule);
    }

    /** ExtensiontypeList: the open activities (columnlist), the first of their ends, whether the goods may join one
     *  (is_join) and buy a slot (is_buy): both need it on sale. */
    Object modes(Req r) {
        Goods g = StoreApi.myGoods(r, r.integer("goodsid", 0));
        long now = Util.now();
        List<Object> open = new ArrayList<>();
        long end = 0;
        for (PlatformActivity a : r.db.activities) {
            if (a.end < now) continue;
            open.add(Util.obj("id", a.id, "name", a.name, "isSelect", false));
            end = end == 0 ? a.end : Math.min(end, a.end);
        }
        return Util.obj("columnlist", open, "endtime", Util.day(end), "is_join", g.state == 1 && !open.isEmpty() ? 1 : 0,
                "is_buy", g.state == 1 ? 1 : 0);
    }

    /** GoodsspecBean per SKU: spec_name, model_name, item_id (the SKU), price, newPrice (its latest activity price). */
    Object skus(Req r) {
        Goods g = StoreApi.myGoods(r, r.integer("goodsid", 0));
        List<Object> out = new ArrayList<>();
        for (Sku k : g.skus) {
            String[] v = {"", ""};
            for (int d = 0; d < 2 && d < g.specs.size(); d++) {
                for (SpecValue sv : g.specs.get(d).values) if (k.valueIds.contains(sv.id)) v[d] = sv.name;
            }
            BigDecimal was = null;
            for (Enrollment e : r.db.enrollments) if (e.goodsId == g.id && e.prices.containsKey(k.id)) was = e.prices.get(k.id);
            out.add(Util.obj("spec_name", v[0].isEmpty() ? g.name : v[0], "model_name", v[1], "item_id", String.valueOf(k.id),
                    "price", Util.money(k.price), "newPrice", was == null ? "" : Util.money(was)));
        }
        return out;
    }

    /** id = activity, goodsid, item = JSON {SKU id: activity price}; every SKU, each above 0 and not above its price. */
    Object enter(Req r) {
        Shop s = StoreApi.myShop(r);
        Goods g = StoreApi.myGoods(r, r.integer("goodsid", 0));
        if (g.state != 1) throw ApiError.fail("商品未上架，不能报名活动");
        PlatformActivity a = Util.first(r.db.activities, x -> x.id == r.integer("id", 0) && x.end >= Util.now());
        if (a == null) throw ApiError.fail("活动不存在或已结束");
        Enrollment e = new Enrollment();
        try {
            for (Map.Entry<String, JsonElement> p : JsonParser.parseString(r.need("item", "活动价格")).getAsJsonObject().entrySet()) {
                Sku k = r.db.sku(g, Util.toInt(p.getKey(), 0));
                BigDecimal price = Util.parseMoney(p.getValue().getAsString());
                if (k == null) throw ApiError.fail("规格不存在: " + p.getKey());
                if (price == null || price.signum() <= 0) throw ApiError.fail("活动价格有误");
                if (price.compareTo(k.price) > 0) throw ApiError.fail("活动价不能高于原价 ¥" + Util.money(k.price));
                e.prices.put(k.id, price.setScale(2, java.math.RoundingMode.HALF_UP));
            }
        } catch (IllegalStateException | com.google.gson.JsonParseException x) {
            throw ApiError.fail("活动价格格式有误");
        }
        if (e.prices.size() != g.skus.size()) throw ApiError.fail("请设置每个规格的活动价");
        r.db.enrollments.removeIf(x -> x.goodsId == g.id && x.activityId == a.id);
        e.id = r.db.newId();
        e.activityId = a.id;
        e.shopId = s.id;
        e.goodsId = g.id;
        e.time = Util.now();
        r.db.enrollments.add(e);
        r.ok("报名成功");
        return null;
    }

    /** Extensionlist: the slots with their price a day (is_buy 1 when this goods holds that slot now) and the day
     *  packages, each starting tomorrow. */
    Object slots(Req r) {
        Goods g = StoreApi.myGoods(r, r.integer("goodsid", 0));
        String today = Util.day(Util.now());
        List<Object> slots = new ArrayList<>(), days = new ArrayList<>();
        for (PromoSlot p : r.db.promoSlots) {
            boolean held = Util.first(r.db.promoOrders, o -> o.goodsId == g.id && o.slotId == p.id && o.paid
                    && o.end.compareTo(today) >= 0) != null;
            slots.add(Util.obj("id", p.id, "name", p.name, "price", Util.money(p.price), "is_buy", held ? 1 : 0, "isSelect", false));
        }
        long start = Util.parseTime(today) + 86400;
        for (int d : r.db.promoDays) {
            days.add(Util.obj("day", String.valueOf(d), "starttime", Util.day(start), "endtime", Util.day(start + 86400L * (d - 1))));
        }
        return Util.obj("extensionlist", slots, "daylist", days);
    }

    /** goodsid, extid (slot), day (a package), starttime → OrderSn {order_sn}: an unpaid promotion order (pay it with
     *  paysteptwo/getpay, source 2). */
    Object buy(Req r) {
        Shop s = StoreApi.myShop(r);
        Goods g = StoreApi.myGoods(r, r.integer("goodsid", 0));
        PromoSlot slot = Util.first(r.db.promoSlots, x -> x.id == r.integer("extid", 0));
        if (slot == null) throw ApiError.fail("请选择推广位置");
        int days = r.integer("day", 0);
        if (!r.db.promoDays.contains(days)) throw ApiError.fail("请选择推广天数");
        long start = Util.parseTime(r.str("starttime"));
        if (start < Util.parseTime(Util.day(Util.now()))) start = Util.parseTime(Util.day(Util.now())) + 86400;
        String from = Util.day(start), to = Util.day(start + 86400L * (days - 1));
        if (Util.first(r.db.promoOrders, o -> o.goodsId == g.id && o.slotId == slot.id && o.paid && o.start.compareTo(to) <= 0
                && o.end.compareTo(from) >= 0) != null) throw ApiError.fail("该商品在此位置已有推广");
        PromoOrder p = new PromoOrder();
        p.id = r.db.newId();
        p.sn = Util.sn("TG", p.id);
        p.shopId = s.id;
        p.goodsId = g.id;
        p.slotId = slot.id;
        p.day = String.valueOf(days);
        p.start = from;
        p.end = to;
        p.price = slot.price.multiply(BigDecimal.valueOf(days));
        p.time = Util.now();
        r.db.promoOrders.add(p);
        r.ok("推广订单已生成");
        return Util.obj("order_sn", p.sn);
    }

    /** ActivityTypeList: paid promotions, typeid 0 running or coming, 1 ended. */
    Object bought(Req r) {
        Shop s = StoreApi.myShop(r);
        boolean ended = r.str("typeid").equals("1");
        String today = Util.day(Util.now());
        List<PromoOrder> of = Util.where(r.db.promoOrders, p -> p.shopId == s.id && p.paid && (p.end.compareTo(today) < 0) == ended);
        List<Object> out = new ArrayList<>();
        for (PromoOrder p : Util.page(Util.newestFirst(of, p -> p.time), r.page())) {
            Goods g = r.db.goods(p.goodsId);
            out.add(Util.obj("id", p.id, "goods_id", String.valueOf(p.goodsId), "goods_name", g == null ? "" : g.name,
                    "thumb", g == null || g.images.isEmpty() ? "" : r.server.url(g.images.get(0)), "starttime", p.start,
                    "endtime", p.end, "ext_name", slotName(r.db, p.slotId), "order_amount", Util.money(p.price)));
        }
        return out;
    }

    /** EnrollmentorderDetail: slot name, days, dates, price a day, amount. */
    Object boughtOne(Req r) {
        Shop s = StoreApi.myShop(r);
        PromoOrder p = Util.first(r.db.promoOrders, x -> x.id == r.integer("id", 0) && x.shopId == s.id);
        if (p == null) throw ApiError.fail("推广订单不存在");
        BigDecimal perDay = p.price.divide(BigDecimal.valueOf(Math.max(1, Util.toInt(p.day, 1))), 2, java.math.RoundingMode.HALF_UP);
        return Util.obj("ext_name", slotName(r.db, p.slotId), "day", p.day, "starttime", p.start, "endtime", p.end,
                "price", Util.money(perDay), "order_amount", Util.money(p.price), "order_sn", p.sn, "paid", p.paid ? 1 : 0);
    }

    /** PromorderList [{id, name ("满200减20"), endtime}], newest first. */
    Object rules(Req r) {
        Shop s = StoreApi.myShop(r);
        List<Object> out = new ArrayList<>();
        for (FullReduction f : Util.page(Util.newestFirst(Util.where(r.db.fullReductions, f -> f.shopId == s.id), f -> f.id), r.page())) {
            out.add(Util.obj("id", f.id, "name", "满" + OrderApi.plain(f.expression) + "减" + OrderApi.plain(f.money),
                    "endtime", Util.day(f.end), "starttime", Util.day(f.start)));
        }
        return out;
    }

    /** PromorderShow {expression (amount off), money (threshold), starttime, endtime}. */
    Object rule(Req r) {
        FullReduction f = myRule(r);
        return Util.obj("expression", Util.money(f.money), "money", Util.money(f.expression), "starttime", Util.day(f.start),
                "endtime", Util.day(f.end));
    }

    /** id ("" = new), expression (amount off), money (threshold, above the amount off), start_time, end_time (days). */
    Object saveRule(Req r) {
        Shop s = StoreApi.myShop(r);
        FullReduction f = r.has("id") ? myRule(r) : new FullReduction();
        BigDecimal off = Util.needMoney(r, "expression", "优惠金额", new BigDecimal("0.01"));
        BigDecimal threshold = Util.needMoney(r, "money", "使用条件", new BigDecimal("0.01"));
        if (threshold.compareTo(off) <= 0) throw ApiError.fail("使用条件须大于优惠金额");
        long start = Util.parseTime(r.need("start_time", "开始时间")), end = Util.parseTime(r.need("end_time", "结束时间"));
        if (start < 0 || end < 0) throw ApiError.fail("时间格式有误");
        end = Util.parseTime(Util.day(end)) + 86399;
        start = Util.parseTime(Util.day(start));
        if (end < start) throw ApiError.fail("结束时间不能早于开始时间");
        f.expression = threshold;
        f.money = off;
        f.start = start;
        f.end = end;
        if (f.id == 0) {
            f.id = r.db.newId();
            f.shopId = s.id;
            r.db.fullReductions.add(f);
        }
        r.ok("保存成功");
        return null;
    }

    private static FullReduction myRule(Req r) {
        Shop s = StoreApi.myShop(r);
        FullReduction f = Util.first(r.db.fullReductions, x -> x.id == r.integer("id", 0) && x.shopId == s.id);
        if (f == null) throw ApiError.fail("满减活动不存在");
        return f;
    }

    private static String slotName(Db db, int id) {
        PromoSlot p = Util.first(db.promoSlots, x -> x.id == id);
        return p == null ? "" : p.name;
    }
}
