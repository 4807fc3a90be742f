// Part of the stand-in for the app's backend (which can't be had): catalogue, goods detail, shop front (api.md §3).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Model.*;

/**
 * Categories, goods lists and search, goods detail with specs, reviews, favourites and corrections, shop pages.
 * A spec value's item_id is its SpecValue id; a full combination resolves to an SKU whose id is the item_id that
 * addcart / submitorder take.
 */
public class CatalogApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Goods/primary", this::primary);
        s.route("/Api/Goods/secondary", this::secondary);
        s.route("/Api/goods/brand", this::brand);
        s.route("/Api/Goods/goodlist", this::goodlist);
        s.route("/api/Index/goods", this::search);
        s.route("/Api/Goods/activegoods", this::activegoods);
        s.route("/Api/Goods/goodsdetail", this::detail);
        s.route("/Api/Goods/store", this::detailStore);
        s.route("/Api/Goods/getgoodsitem", this::specs);
        s.route("/Api/Goods/getspecitem", this::specItems);
        s.route("/Api/Goods/getspecgoods", this::specGoods);
        s.route("/Api/Goods/evaluate", this::reviews);
        s.route("/Api/Goods/commentreport", this::report);
        s.route("/Api/member/correction", this::correction);
        s.route("/Api/Goods/goodcollect", this::collectGoods);
        s.route("/Api/storegood/collect", this::collectStore);
        s.route("/Api/Storegood/storedetail", this::storeDetail);
        s.route("/Api/Storegood/storegood", this::storeRecommended);
        s.route("/Api/Storegood/storelist", this::storeGoods);
        s.route("/Api/Storegood/storeprimary", this::storeCategories);
    }

    // ---- shared by the areas that list goods ----

    static String thumb(StubServer sv, Goods g) {
        return sv.url(g.images.isEmpty() ? "" : g.images.get(0));
    }

    /** GoodsBean / ClassGoodsList goods row; name = the shop's name, is_pop "1" while a paid promotion runs. */
    static Map<String, Object> row(Db db, StubServer sv, Goods g) {
        Shop s = db.shop(g.shopId);
        return Util.obj("goodsid", String.valueOf(g.id), "goodsname", g.name, "name", s == null ? g.brandName : s.name,
                "price", Util.money(g.price), "salessum", String.valueOf(g.salesSum), "thumb", thumb(sv, g),
                "is_pop", promoted(db, g) ? "1" : "0");
    }

    static boolean promoted(Db db, Goods g) {
        return Util.first(db.promoOrders, p -> p.goodsId == g.id && p.paid) != null;
    }

    /** The goods item sits in category catId or one of its sub-categories (0 = any category). */
    static boolean inCat(Db db, Goods g, int catId) {
        if (catId == 0 || g.catId == catId) return true;
        Category c = db.category(g.catId);
        return c != null && c.parent == catId;
    }

    private static List<Object> rows(Req r, List<Goods> list) {
        List<Object> out = new ArrayList<>();
        for (Goods g : list) out.add(row(r.db, r.server, g));
        return out;
    }

    /** Sort keys priceasc / pricedesc / salessumasc / salessumdesc (the value is the key); newest first otherwise. */
    private static List<Goods> sorted(Req r, List<Goods> list) {
        Comparator<Goods> c = null;
        if (r.has("priceasc")) c = Comparator.comparing(g -> g.price);
        else if (r.has("pricedesc")) c = Comparator.comparing((Goods g) -> g.price).reversed();
        Comparator<Goods> sales = null;
        if (r.has("salessumasc")) sales = Comparator.comparingInt(g -> g.salesSum);
        else if (r.has("salessumdesc")) sales = Comparator.comparingInt((Goods g) -> g.salesSum).reversed();
        if (c == null) c = sales;
        else if (sales != null) c = c.thenComparing(sales);
        if (c == null) c = Comparator.comparingLong((Goods g) -> -g.created).thenComparingInt(g -> -g.id);
        List<Goods> out = new ArrayList<>(list);
        out.sort(c);
        return out;
    }

    /** A page when the caller sends p, else everything. */
    private static <T> List<T> paged(Req r, List<T> list) {
        return r.has("p") ? Util.page(list, r.page()) : list;
    }

    private static Category needCat(Req r, String field) {
        Category c = r.db.category(Util.toInt(r.need(field, "分类"), 0));
        if (c == null || !c.kind.equals(Category.GOODS)) throw ApiError.fail("分类不存在");
        return c;
    }

    private static Goods needGoods(Req r, String field) {
        Goods g = r.db.goods(Util.toInt(r.need(field, "商品"), 0));
        if (g == null || g.state != 1) throw ApiError.fail("商品不存在或已下架");
        return g;
    }

    private static Shop needShop(Req r, String field) {
        Shop s = r.db.shop(Util.toInt(r.need(field, "店铺"), 0));
        if (s == null || s.status != 1) throw ApiError.fail("店铺不存在");
        return s;
    }

    // ---- categories ----

    /** ClassBean list: level 1 = top goods categories, level 2 = their sub-categories. */
    Object primary(Req r) {
        List<Object> out = new ArrayList<>();
        for (Category top : r.db.categories(Category.GOODS, 0)) {
            if (!r.str("level").equals("2")) out.add(Util.obj("id", String.valueOf(top.id), "name", top.name));
            else for (Category c : r.db.categories(Category.GOODS, top.id)) out.add(Util.obj("id", String.valueOf(c.id), "name", c.name));
        }
        return out;
    }

    /** ClassSecondBean: banner (the category's ad, else its picture and goods count) and its sub-categories. */
    Object secondary(Req r) {
        Category top = needCat(r, "id");
        CatAd ad = Util.first(r.db.catAds, a -> a.catId == top.id);
        int n = Util.count(r.db.onSale(), g -> inCat(r.db, g, top.id));
        Map<String, Object> first = ad != null ? Util.obj("thumb", r.server.url(ad.thumb), "titlea", ad.name, "titleb", top.name)
                : Util.obj("thumb", r.server.url(top.thumb), "titlea", top.name, "titleb", n + "件在售好物");
        List<Object> dier = new ArrayList<>();
        for (Category c : r.db.categories(Category.GOODS, top.id)) {
            dier.add(Util.obj("id", String.valueOf(c.id), "name", c.name, "thumb", r.server.url(c.thumb)));
        }
        return Util.obj("first", first, "dier", dier);
    }

    /** ClassBrandBean for a category page: its ads, the shops and labels of its goods, the tab categories. */
    Object brand(Req r) {
        Category cat = needCat(r, "id");
        List<Object> ads = new ArrayList<>();
        for (CatAd a : r.db.catAds) if (a.catId == cat.id || a.catId == cat.parent) ads.add(ContentApi.banner(r.server, a));
        Set<Integer> shopIds = new LinkedHashSet<>(), labelIds = new LinkedHashSet<>();
        for (Goods g : r.db.onSale()) {
            if (!inCat(r.db, g, cat.id)) continue;
            shopIds.add(g.shopId);
            labelIds.addAll(g.labelIds);
        }
        List<Object> brands = new ArrayList<>();
        for (int id : shopIds) {
            Shop s = r.db.shop(id);
            brands.add(Util.obj("id", String.valueOf(id), "store_id", String.valueOf(id), "name", s.name, "thumb", r.server.url(s.logo)));
        }
        List<Object> labels = new ArrayList<>();
        for (Named l : r.db.labels) if (labelIds.contains(l.id)) labels.add(Util.obj("id", String.valueOf(l.id), "name", l.name));
        List<Object> tabs = new ArrayList<>();
        for (Category c : r.db.categories(Category.GOODS, cat.parent == 0 ? cat.id : cat.parent)) {
            tabs.add(Util.obj("id", String.valueOf(c.id), "name", c.name));
        }
        return Util.obj("adlist", ads, "brand", brands, "goodslabel", labels, "secondary", tabs);
    }

    /** Goods (typeid 1) or shops (typeid 2) of a category, filtered by brandid (shop), labelid, min/max price. */
    Object goodlist(Req r) {
        Category cat = needCat(r, "id");
        int shop = r.integer("brandid", 0), label = r.integer("labelid", 0);
        BigDecimal min = Util.parseMoney(r.str("minprice")), max = Util.parseMoney(r.str("maxprice"));
        List<Goods> list = Util.where(r.db.onSale(), g -> inCat(r.db, g, cat.id) && (shop == 0 || g.shopId == shop)
                && (label == 0 || g.labelIds.contains(label)) && (min == null || g.price.compareTo(min) >= 0)
                && (max == null || g.price.compareTo(max) <= 0));
        if (!r.str("typeid").equals("2")) return rows(r, Util.page(sorted(r, list), r.page()));
        Set<Integer> shopIds = new LinkedHashSet<>();
        for (Goods g : sorted(r, list)) shopIds.add(g.shopId);
        List<Object> out = new ArrayList<>();
        for (int id : Util.page(new ArrayList<>(shopIds), r.page())) {
            Shop s = r.db.shop(id);
            out.add(Util.obj("id", String.valueOf(id), "storename", s.name, "thumb", r.server.url(s.logo),
                    "count", String.valueOf(Util.count(r.db.onSale(), g -> g.shopId == id))));
        }
        return out;
    }

    /** Search: goodsname keyword (in the goods name), cat_id, storeid; sorted and paged. */
    Object search(Req r) {
        String kw = r.str("goodsname").toLowerCase();
        int cat = r.integer("cat_id", 0), shop = r.integer("storeid", 0);
        List<Goods> list = Util.where(r.db.onSale(), g -> inCat(r.db, g, cat) && (shop == 0 || g.shopId == shop)
                && (kw.isEmpty() || g.name.toLowerCase().contains(kw)));
        return rows(r, Util.page(sorted(r, list), r.page()));
    }

    /** Goods of a home column (col_id), optionally only those in category id. */
    Object activegoods(Req r) {
        int col = Util.toInt(r.need("col_id", "栏目"), 0);
        Column c = Util.first(r.db.home.columns, x -> x.id == col);
        if (c == null) throw ApiError.fail("栏目不存在");
        return rows(r, ContentApi.columnGoods(r.db, c, r.integer("id", 0)));
    }

    // ---- goods detail ----

    /** GoodsDetailBean; a logged-in caller's visit is recorded (home "goodsvisit"). */
    Object detail(Req r) {
        Goods g = needGoods(r, "goodsid");
        User u = r.user();
        Db db = r.db;
        long now = Util.now();
        if (u != null) {
            GoodsVisit v = new GoodsVisit();
            v.userId = u.id;
            v.goodsId = g.id;
            v.time = now;
            db.visits.add(v);
        }
        List<String> gallery = new ArrayList<>();
        for (String img : g.images) gallery.add(r.server.url(img));
        List<String> platform = new ArrayList<>();
        List<Object> merchant = new ArrayList<>();
        for (CouponTemplate t : db.coupons) {
            if (t.start > now || (t.end != 0 && t.end < now)) continue;
            if (t.shopId == 0) platform.add(t.name);
            else if (t.shopId == g.shopId) merchant.add(Util.obj("name", t.name, "endtime", Util.day(t.end)));
        }
        List<String> labels = new ArrayList<>();
        for (Named l : db.labels) if (g.labelIds.contains(l.id)) labels.add(l.name);
        String page = r.server.url("/page/goods/" + g.id);
        Map<String, Object> goods = Util.obj("goodsname", g.name, "price", Util.money(g.price), "shippingtype", g.shippingType,
                "shiprice", Util.money(g.shippingPrice), "salessum", String.valueOf(g.salesSum), "name", g.origin,
                "platform", platform, "merchant", merchant, "label_name", String.join(",", labels), "goodsremark", g.remark,
                "url", page, "counts", u != null && db.favourite(u.id, g.id, 0) != null ? 1 : 0);
        return Util.obj("thumb", gallery, "share_url", page, "goods", goods);
    }

    /** GoodsDetailBottomBean: the shop card, avatars of this goods' reviewers, the caller's cart rows. */
    Object detailStore(Req r) {
        Goods g = needGoods(r, "goodsid");
        Shop s = r.db.shop(g.shopId);
        User u = r.user();
        Set<String> heads = new LinkedHashSet<>();
        for (Review v : Util.newestFirst(Util.where(r.db.reviews, v -> v.goodsId == g.id), v -> v.time)) {
            User w = r.db.user(v.userId);
            if (w != null && heads.size() < 5) heads.add(r.server.url(w.photo));
        }
        return Util.obj("id", String.valueOf(s.id), "storename", s.name, "thumb", r.server.url(s.logo),
                "count", String.valueOf(Util.count(r.db.onSale(), x -> x.shopId == s.id)), "thumbheadpic", new ArrayList<>(heads),
                "cartcount", u == null ? 0 : r.db.cartCount(u.id), "user_id", String.valueOf(s.ownerId));
    }

    /** SKUs that can be bought: in stock and holding every chosen value. */
    private static List<Sku> live(Goods g, List<Integer> chosen) {
        return Util.where(g.skus, k -> k.stock > 0 && k.valueIds.containsAll(chosen));
    }

    private static List<Integer> chosen(Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String s : r.str("item_id").split("[_,\\s]+")) if (Util.toInt(s, 0) > 0) ids.add(Util.toInt(s, 0));
        return ids;
    }

    private static Map<String, Object> specValue(SpecValue v, boolean usable) {
        return Util.obj("item_id", String.valueOf(v.id), "item_name", v.name, "is_use", usable ? 1 : 0, "isSelect", false);
    }

    /** [{specname, specitem:[{item_id, item_name, is_use}]}]: is_use 1 when some SKU with stock has the value. */
    Object specs(Req r) {
        Goods g = needGoods(r, "goods_id");
        List<Object> out = new ArrayList<>();
        for (Spec sp : g.specs) {
            List<Object> items = new ArrayList<>();
            for (SpecValue v : sp.values) items.add(specValue(v, !live(g, List.of(v.id)).isEmpty()));
            out.add(Util.obj("specname", sp.name, "specitem", items, "isSelect", false));
        }
        return out;
    }

    /** The values of the first spec not yet chosen, each usable when an SKU in stock has it with the chosen ones. */
    Object specItems(Req r) {
        Goods g = needGoods(r, "goods_id");
        List<Integer> chosen = chosen(r);
        if (chosen.isEmpty()) throw ApiError.fail("请选择规格");
        List<Object> out = new ArrayList<>();
        for (Spec sp : g.specs) {
            if (Util.first(sp.values, v -> chosen.contains(v.id)) != null) continue;
            for (SpecValue v : sp.values) {
                List<Integer> with = new ArrayList<>(chosen);
                with.add(v.id);
                out.add(specValue(v, !live(g, with).isEmpty()));
            }
            break;
        }
        return out;
    }

    /** SpecsValueBean {item_id = the SKU id, price} for a full combination (value ids joined by "_"). */
    Object specGoods(Req r) {
        Goods g = needGoods(r, "goods_id");
        List<Integer> chosen = chosen(r);
        Sku k = Util.first(g.skus, x -> x.valueIds.size() == chosen.size() && x.valueIds.containsAll(chosen));
        if (k == null) throw ApiError.fail("该规格不存在");
        if (k.stock <= 0) throw ApiError.fail("该规格库存不足");
        return Util.obj("item_id", String.valueOf(k.id), "price", Util.money(k.price));
    }

    // ---- reviews, corrections ----

    /** EvaluateList: this goods' reviews, newest first; is_complaint 1 = the caller may still report it. */
    Object reviews(Req r) {
        Goods g = needGoods(r, "goodsid");
        User u = r.user();
        List<Review> all = Util.newestFirst(Util.where(r.db.reviews, v -> v.goodsId == g.id), v -> v.time);
        List<Object> list = new ArrayList<>();
        for (Review v : Util.page(all, r.page())) {
            User w = r.db.user(v.userId);
            List<String> imgs = new ArrayList<>();
            for (String i : v.images) imgs.add(r.server.url(i));
            String nick = w == null ? "匿名用户" : w.nickname.isEmpty() ? Util.hideMobile(w.mobile) : w.nickname;
            list.add(Util.obj("comment_id", String.valueOf(v.id), "nickname", nick, "thumb", w == null ? "" : r.server.url(w.photo),
                    "addtime", Util.time(v.time), "goodsrank", String.valueOf(v.rank), "content", v.content, "img", imgs,
                    "is_complaint", v.reported || (u != null && u.id == v.userId) ? 0 : 1));
        }
        return Util.obj("commentcount", all.size(), "list", list);
    }

    Object report(Req r) {
        User u = r.needUser();
        int id = Util.toInt(r.need("comment_id", "评价"), 0);
        Review v = Util.first(r.db.reviews, x -> x.id == id);
        if (v == null) throw ApiError.fail("评价不存在");
        if (v.userId == u.id) throw ApiError.fail("不能举报自己的评价");
        if (v.reported) throw ApiError.fail("该评价已被举报，等待平台处理");
        v.reported = true;
        r.ok("举报成功");
        return null;
    }

    /** typeid 1 / 2: correction / complaint about a goods item (item_id); 3 / 4: the same about a shop. */
    Object correction(Req r) {
        User u = r.needUser();
        String type = r.need("typeid", "类型");
        String remark = r.need("remark", "内容");
        int id = Util.toInt(r.need("item_id", "对象"), 0);
        boolean shop = type.equals("3") || type.equals("4");
        if (shop ? r.db.shop(id) == null : r.db.goods(id) == null) throw ApiError.fail(shop ? "店铺不存在" : "商品不存在");
        Correction c = new Correction();
        c.id = r.db.newId();
        c.userId = u.id;
        c.type = type;
        c.remark = remark;
        c.goodsId = shop ? 0 : id;
        c.shopId = shop ? id : 0;
        c.time = Util.now();
        r.db.corrections.add(c);
        r.ok("提交成功，感谢您的反馈");
        return null;
    }

    // ---- favourites ----

    Object collectGoods(Req r) {
        User u = r.needUser();
        Goods g = r.db.goods(Util.toInt(r.need("goodsid", "商品"), 0));
        if (g == null) throw ApiError.fail("商品不存在");
        return toggle(r, u, g.id, 0);
    }

    Object collectStore(Req r) {
        User u = r.needUser();
        Shop s = needShop(r, "id");
        return toggle(r, u, 0, s.id);
    }

    /** Adds the favourite, or removes it when del=del; answers null. */
    private static Object toggle(Req r, User u, int goodsId, int shopId) {
        Favourite f = r.db.favourite(u.id, goodsId, shopId);
        if (r.str("del").equals("del")) {
            if (f != null) r.db.favourites.remove(f);
            r.ok("已取消收藏");
        } else {
            if (f == null) {
                f = new Favourite();
                f.id = r.db.newId();
                f.userId = u.id;
                f.goodsId = goodsId;
                f.shopId = shopId;
                f.time = Util.now();
                r.db.favourites.add(f);
            }
            r.ok("收藏成功");
        }
        return null;
    }

    // ---- shop front ----

    /** StoreDetailBean; stores = "1" when the caller collected the shop. */
    Object storeDetail(Req r) {
        Shop s = needShop(r, "id");
        User u = r.user();
        return Util.obj("storename", s.name, "thumb", r.server.url(s.logo), "region", r.db.regionName(s.province, s.city, s.district),
                "collectnum", String.valueOf(Util.count(r.db.favourites, f -> f.shopId == s.id)),
                "stores", u != null && r.db.favourite(u.id, 0, s.id) != null ? "1" : "0",
                "url", r.server.url("/page/store/" + s.id), "user_id", String.valueOf(s.ownerId));
    }

    /** The shop's goods, recommended ones first, then best selling; ten at most. */
    Object storeRecommended(Req r) {
        Shop s = needShop(r, "id");
        List<Goods> list = Util.where(r.db.onSale(), g -> g.shopId == s.id);
        list.sort(Comparator.comparing((Goods g) -> !g.recommend).thenComparingInt(g -> -g.salesSum));
        return rows(r, Util.page(list, 1));
    }

    /** The shop's goods: catid (a category or sub-category), goodsname keyword, sort keys; paged when p is sent. */
    Object storeGoods(Req r) {
        Shop s = needShop(r, "id");
        int cat = r.integer("catid", 0);
        String kw = r.str("goodsname").toLowerCase();
        return rows(r, paged(r, sorted(r, Util.where(r.db.onSale(), g -> g.shopId == s.id && inCat(r.db, g, cat)
                && (kw.isEmpty() || g.name.toLowerCase().contains(kw))))));
    }

    /** StoreClassBean list: the top categories of the shop's goods with the sub-categories it sells in. */
    Object storeCategories(Req r) {
        Shop s = needShop(r, "id");
        Map<Category, List<Object>> tree = new LinkedHashMap<>();
        for (Category top : r.db.categories(Category.GOODS, 0)) {
            for (Category c : r.db.categories(Category.GOODS, top.id)) {
                if (Util.first(r.db.onSale(), g -> g.shopId == s.id && g.catId == c.id) == null) continue;
                tree.computeIfAbsent(top, k -> new ArrayList<>()).add(Util.obj("id", String.valueOf(c.id), "name", c.name));
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Category, List<Object>> e : tree.entrySet()) out.add(Util.obj("name", e.getKey().name, "secondary", e.getValue()));
        return out;
    }
}
