// Part of the stand-in for the app's backend (which can't be had): addresses, favourites, coupons (api.md §3, §6, §7).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Model.*;

/** The buyer's own lists: shipping addresses (one default), favourite goods and shops, coupons. */
public class BuyerApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Member/addresslist", this::addresses);
        s.route("/Api/Member/address", this::editAddress);
        s.route("/Api/Member/goodscollect", this::goodsFavourites);
        s.route("/Api/Member/storecollect", this::shopFavourites);
        s.route("/Api/Goods/goodsdel", this::goodsFavouritesDel);
        s.route("/Api/Member/storedel", this::shopFavouritesDel);
        s.route("/Api/Goods/couponlist", this::claimable);
        s.route("/Api/Goods/getcoupon", this::claim);
        s.route("/Api/Member/couponlist", this::myCoupons);
    }

    // ---- addresses ----

    /** AddresslistBeanItem list, the default first: province and city as numbers, district as a string. */
    Object addresses(Req r) {
        User u = r.needUser();
        List<Address> list = Util.where(r.db.addresses, a -> a.userId == u.id);
        list.sort((a, b) -> a.isDefault == b.isDefault ? Integer.compare(b.id, a.id) : a.isDefault ? -1 : 1);
        List<Object> out = new ArrayList<>();
        for (Address a : list) {
            out.add(Util.obj("address_id", String.valueOf(a.id), "consignee", a.consignee, "mobile", a.mobile,
                    "province", a.province, "city", a.city, "district", String.valueOf(a.district), "address", a.address,
                    "streetstr", r.db.regionName(a.province, a.city, a.district), "is_default", a.isDefault));
        }
        return out;
    }

    /** aid "" = new; act=del deletes. The first address, and one saved with is_default=1, becomes the only default. */
    Object editAddress(Req r) {
        User u = r.needUser();
        List<Address> mine = Util.where(r.db.addresses, a -> a.userId == u.id);
        int aid = r.integer("aid", 0);
        Address a = aid == 0 ? null : Util.first(mine, x -> x.id == aid);
        if (aid != 0 && a == null) throw ApiError.fail("地址不存在");
        if (r.str("act").equals("del")) {
            if (a == null) throw ApiError.fail("地址不存在");
            r.db.addresses.remove(a);
            mine.remove(a);
            if (a.isDefault && !mine.isEmpty()) mine.get(mine.size() - 1).isDefault = true;
            r.ok("删除成功");
            return null;
        }
        String consignee = r.need("consignee", "收货人");
        String mobile = AccountApi.mobile(r, "mobile");
        int[] region = r.db.regionIds(r.need("province", "所在地区"), r.need("city", "所在地区"), r.str("district"));
        String detail = r.need("address", "详细地址");
        if (a == null) {
            a = new Address();
            a.id = r.db.newId();
            a.userId = u.id;
            r.db.addresses.add(a);
        }
        a.consignee = consignee;
        a.mobile = mobile;
        a.province = region[0];
        a.city = region[1];
        a.district = region[2];
        a.address = detail;
        boolean def = r.str("is_default").equals("1") || Util.first(mine, x -> x.isDefault) == null;
        if (def) for (Address x : r.db.addresses) if (x.userId == u.id) x.isDefault = x == a;  // else a default stays one
        r.ok(aid == 0 ? "添加成功" : "修改成功");
        return null;
    }

    // ---- favourites ----

    private static Map<String, Object> collectBean(Req r, User u, List<Object> good, List<Object> store) {
        return Util.obj("good", good, "store", store,
                "goodcount", String.valueOf(Util.count(r.db.favourites, f -> f.userId == u.id && f.goodsId != 0)),
                "storecount", String.valueOf(Util.count(r.db.favourites, f -> f.userId == u.id && f.shopId != 0)));
    }

    /** CollectBean with a page of favourite goods (newest first). */
    Object goodsFavourites(Req r) {
        User u = r.needUser();
        List<Object> good = new ArrayList<>();
        List<Favourite> all = Util.newestFirst(Util.where(r.db.favourites, f -> f.userId == u.id && f.goodsId != 0), f -> f.time);
        for (Favourite f : Util.page(all, r.page())) {
            Goods g = Util.first(r.db.goods, x -> x.id == f.goodsId);
            if (g != null) good.add(CatalogApi.row(r.db, r.server, g));
        }
        return collectBean(r, u, good, new ArrayList<>());
    }

    /** CollectBean with a page of favourite shops: {id, storename, count (goods on sale), thumb}. */
    Object shopFavourites(Req r) {
        User u = r.needUser();
        List<Object> store = new ArrayList<>();
        List<Favourite> all = Util.newestFirst(Util.where(r.db.favourites, f -> f.userId == u.id && f.shopId != 0), f -> f.time);
        for (Favourite f : Util.page(all, r.page())) {
            Shop s = r.db.shop(f.shopId);
            if (s != null) store.add(Util.obj("id", String.valueOf(s.id), "storename", s.name, "thumb", r.server.url(s.logo),
                    "count", String.valueOf(Util.count(r.db.onSale(), g -> g.shopId == s.id))));
        }
        return collectBean(r, u, new ArrayList<>(), store);
    }

    Object goodsFavouritesDel(Req r) {
        return removeFavourites(r, r.list("goodsid"), true);
    }

    Object shopFavouritesDel(Req r) {
        return removeFavourites(r, r.list("storeid"), false);
    }

    private static Object removeFavourites(Req r, List<String> ids, boolean goods) {
        User u = r.needUser();
        if (ids.isEmpty()) throw ApiError.fail("请选择要删除的收藏");
        for (String id : ids) {
            int v = Util.toInt(id, -1);
            r.db.favourites.removeIf(f -> f.userId == u.id && (goods ? f.goodsId : f.shopId) == v && v > 0);
        }
        r.ok("删除成功");
        return null;
    }

    // ---- coupons ----

    static boolean live(CouponTemplate t, long now) {
        return t.start <= now && (t.end == 0 || t.end >= now);
    }

    /**
     * A CouponList row: money, condition ("满X元可用" / "无门槛"), useterm (validity), use_scope (platform or the shop).
     * id and coupon_id are given by the caller.
     */
    static Map<String, Object> couponRow(Db db, CouponTemplate t, String id, String couponId, int isget, boolean able) {
        Shop s = db.shop(t.shopId);
        String scope = t.shopId == 0 ? "全平台通用" : "仅限" + (s == null ? "指定店铺" : s.name) + "使用";
        String cond = t.condition.signum() > 0 ? "满" + t.condition.stripTrailingZeros().toPlainString() + "元可用" : "无门槛";
        String term = Util.day(t.start) + "至" + (t.end == 0 ? "长期有效" : Util.day(t.end));
        return Util.obj("id", id, "coupon_id", couponId, "couponname", t.name, "money", Util.money(t.money),
                "condition", cond, "term", term, "useterm", term, "use_scope", scope, "able", able ? "1" : "0",
                "remark", t.remark, "isget", isget);
    }

    /** Coupons that can be claimed now: platform ones and, with goodsid, that goods' shop's (else every shop's). */
    Object claimable(Req r) {
        User u = r.user();
        long now = Util.now();
        Goods g = r.has("goodsid") ? r.db.goods(r.integer("goodsid", 0)) : null;
        List<Object> out = new ArrayList<>();
        for (CouponTemplate t : r.db.coupons) {
            if (!live(t, now) || (g != null && t.shopId != 0 && t.shopId != g.shopId)) continue;
            boolean got = u != null && Util.first(r.db.userCoupons, c -> c.userId == u.id && c.templateId == t.id) != null;
            out.add(couponRow(r.db, t, String.valueOf(t.id), String.valueOf(t.id), got ? 1 : 0, true));
        }
        return out;
    }

    /** Claims coupon template id, once per user. */
    Object claim(Req r) {
        User u = r.needUser();
        int id = Util.toInt(r.need("id", "优惠券"), 0);
        CouponTemplate t = Util.first(r.db.coupons, c -> c.id == id);
        if (t == null || !live(t, Util.now())) throw ApiError.fail("优惠券不存在或已过期");
        if (Util.first(r.db.userCoupons, c -> c.userId == u.id && c.templateId == id) != null) throw ApiError.fail("您已领取过该优惠券");
        UserCoupon c = new UserCoupon();
        c.id = r.db.newId();
        c.userId = u.id;
        c.templateId = id;
        c.time = Util.now();
        r.db.userCoupons.add(c);
        r.ok("领取成功");
        return null;
    }

    /**
     * CouponBean: typeid 0 unused (and still valid), 1 used or expired; count = unused ones. Row id is "" (the app
     * passes it as the goods search category when "use" is tapped: all goods), coupon_id = the user's coupon id.
     */
    Object myCoupons(Req r) {
        User u = r.needUser();
        long now = Util.now();
        boolean unused = !r.str("typeid").equals("1");
        List<UserCoupon> usable = new ArrayList<>(), spent = new ArrayList<>();
        for (UserCoupon c : Util.newestFirst(Util.where(r.db.userCoupons, c -> c.userId == u.id), c -> c.time)) {
            CouponTemplate t = Util.first(r.db.coupons, x -> x.id == c.templateId);
            if (t == null) continue;
            if (c.state == 0 && (t.end == 0 || t.end >= now)) usable.add(c);
            else spent.add(c);
        }
        List<Object> rows = new ArrayList<>();
        for (UserCoupon c : Util.page(unused ? usable : spent, r.page())) {
            CouponTemplate t = Util.first(r.db.coupons, x -> x.id == c.templateId);
            rows.add(couponRow(r.db, t, "", String.valueOf(c.id), 1, unused));
        }
        return Util.obj("count", String.valueOf(usable.size()), "coupon", rows);
    }
}
