// Part of the stand-in for the app's backend (which can't be had): the merchant's shop, goods and figures (api.md §9).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Model.AfterSale;
import server.Model.Category;
import server.Model.Goods;
import server.Model.Named;
import server.Model.Order;
import server.Model.Shop;
import server.Model.Sku;
import server.Model.Spec;
import server.Model.SpecValue;
import server.Model.Upload;

/**
 * Goods states: 1 on sale, 0 off the shelf, 2 pending review, -1 deleted. savegoods puts new and edited goods into
 * pending review (the list's third tab and the dashboard's "topass" count); the stand-in has no reviewer, so they stay
 * there. A goods item's specs come as a flat list of SKUs (spec_name, model_name): two spec dimensions.
 */
public class StoreApi implements StubServer.Area {
    static final String[] SHOP_TYPES = {"个体工商户", "企业", "个人"};

    @Override
    public void routes(StubServer s) {
        s.route("/Api/Store/storeindex", this::index);
        s.route("/Api/Store/transaction", this::transaction);
        s.route("/Api/Store/storeset", this::settings);
        s.route("/Api/Store/editstoreinfo", this::edit);
        s.route("/Api/Store/storegoodslist", this::goodsList);
        s.route("/Api/Store/goodshandle", this::goodsHandle);
        s.route("/Api/Store/editgoods", this::editGoods);
        s.route("/Api/Store/savegoods", this::saveGoods);
        s.route("/Api/Api/uploadimg", this::upload);
    }

    /** ShopInfo: counts from the shop's orders, goods, promotions and after-sales; storeamount = the owner's balance. */
    Object index(Req r) {
        Shop s = myShop(r);
        Db db = r.db;
        OrderApi.sweep(db);
        String today = Util.day(Util.now());
        return Util.obj("storeamount", Util.money(r.needUser().usermoney),
                "order", Util.obj("waitshipped", n(Util.count(db.orders, o -> o.shopId == s.id && o.status == Order.AWAIT_SHIP)),
                        "shipped", n(Util.count(db.orders, o -> o.shopId == s.id && o.status == Order.AWAIT_RECEIVE))),
                "goods", Util.obj("onsale", n(Util.count(db.goods, g -> g.shopId == s.id && g.state == 1)),
                        "topass", n(Util.count(db.goods, g -> g.shopId == s.id && g.state == 2))),
                "action", Util.obj("promotion", n(Util.count(db.promoOrders, p -> p.shopId == s.id && p.paid && p.end.compareTo(today) >= 0)),
                        "activity", n(Util.count(db.enrollments, e -> e.shopId == s.id))),
                "aftersale", Util.obj("processed", n(Util.count(db.afterSales, a -> a.shopId == s.id && !a.storeDeleted
                                && (a.state == AfterSaleApi.APPLIED || a.state == AfterSaleApi.COMPLAINED || a.state == AfterSaleApi.RETURNED
                                || a.state == AfterSaleApi.RECEIVED))),
                        "completed", n(Util.count(db.afterSales, a -> a.shopId == s.id && a.finished && !a.storeDeleted))));
    }

    /** TransactionBean for the month of starttime ("2024-05-01"): orders placed that month by state, paid amount less
     *  refunds, after-sales applied that month. */
    Object transaction(Req r) {
        Shop s = myShop(r);
        long t = Util.parseTime(r.need("starttime", "时间"));
        if (t < 0) throw ApiError.fail("时间有误");
        String month = Util.day(t).substring(0, 7);
        List<Order> of = Util.where(r.db.orders, o -> o.shopId == s.id && Util.day(o.addTime).startsWith(month));
        BigDecimal amount = BigDecimal.ZERO;
        for (Order o : of) if (o.payTime > 0) amount = amount.add(o.amount).subtract(o.refunded);
        return Util.obj("amount", Util.money(amount), "ordercount", of.size(),
                "waitpayment", Util.count(of, o -> o.status == Order.AWAIT_PAY),
                "waitshipped", Util.count(of, o -> o.status == Order.AWAIT_SHIP),
                "shipped", Util.count(of, o -> o.status == Order.AWAIT_RECEIVE),
                "finish", Util.count(of, o -> o.status == Order.DONE || o.status == Order.REVIEWED),
                "returncount", Util.count(r.db.afterSales, (AfterSale a) -> a.shopId == s.id && Util.day(a.time).startsWith(month)));
    }

    /** ShopSettingValue; store_address is null until a return address is set. */
    Object settings(Req r) {
        Shop s = myShop(r);
        Set<String> tops = new LinkedHashSet<>(), cats = new LinkedHashSet<>();
        for (int id : s.cateIds) {
            Category c = r.db.category(id);
            if (c == null) continue;
            cats.add(c.name);
            Category top = r.db.category(c.parent);
            if (top != null) tops.add(top.name);
        }
        List<String> images = new ArrayList<>();
        for (String i : s.images) images.add(r.server.url(i));
        String region = r.db.regionName(s.province, s.city, s.district);
        return Util.obj("store_name", s.name, "thumb", r.server.url(s.logo), "store_type",
                s.type >= 0 && s.type < SHOP_TYPES.length ? SHOP_TYPES[s.type] : "", "catname", String.join("，", tops),
                "catname1", String.join("，", cats), "mobile", r.needUser().mobile, "address", region.isEmpty() ? s.address : region + " " + s.address,
                "store_remark", s.remark, "store_images", images, "acc_name", s.accName, "acc_bank", s.accBank, "acc_num", s.accNum,
                "store_address", s.retAddress.isEmpty() ? null : returnAddress(r.db, s, false));
    }

    /** typeid 1 logo (store_img), 2 name, 3 business categories (cateid CSV), 4 intro (store_remark, store_images[] replace
     *  the pictures), 5 region, 6 offline transfer account, 7 return address. */
    Object edit(Req r) {
        Shop s = myShop(r);
        switch (r.need("typeid", "typeid")) {
            case "1": {
                Upload f = r.file("store_img");
                if (f == null || f.bytes.length == 0) throw ApiError.fail("请选择店铺头像");
                s.logo = r.server.save(f);
                break;
            }
            case "2": {
                String name = r.need("store_name", "店铺名称");
                if (name.length() > 30) throw ApiError.fail("店铺名称不能超过30个字");
                s.name = name;
                break;
            }
            case "3": {
                List<Integer> ids = r.ids("cateid");
                if (ids.isEmpty()) throw ApiError.fail("请选择经营类目");
                for (int id : ids) {
                    Category c = r.db.category(id);
                    if (c == null || !c.kind.equals(Category.BUSINESS)) throw ApiError.fail("类目不存在: " + id);
                }
                s.cateIds = ids;
                break;
            }
            case "4":
                s.remark = r.need("store_remark", "店铺简介");
                s.images = r.saveFiles("store_images");
                break;
            case "5": {
                int[] ids = r.db.regionIds(r.need("province_id", "省份"), r.str("city_id"), r.str("district_id"));
                s.province = ids[0];
                s.city = ids[1];
                s.district = ids[2];
                break;
            }
            case "6":
                s.accName = r.need("acc_name", "开户名");
                s.accBank = r.need("acc_bank", "开户银行");
                s.accNum = r.need("acc_num", "银行账号");
                if (!s.accNum.replace(" ", "").matches("\\d{8,30}")) throw ApiError.fail("银行账号格式不正确");
                break;
            case "7": {
                String consignee = r.need("consignee", "收货人");
                String mobile = AccountApi.mobile(r, "mobile");
                int[] ids = r.db.regionIds(r.need("province", "省份"), r.str("city"), r.str("district"));
                s.retAddress = r.need("address", "详细地址");
                s.retConsignee = consignee;
                s.retMobile = mobile;
                s.retProvince = ids[0];
                s.retCity = ids[1];
                s.retDistrict = ids[2];
                break;
            }
            default:
                throw ApiError.fail("typeid有误");
        }
        r.ok("修改成功");
        return null;
    }

    /** typeid 0 on sale, 1 off the shelf, 2 pending review; keyword filters the name; newest first. */
    Object goodsList(Req r) {
        Shop s = myShop(r);
        int state = new int[] {1, 0, 2}[Math.max(0, Math.min(2, r.integer("typeid", 0)))];
        String kw = r.str("keyword");
        List<Goods> of = Util.where(r.db.goods, g -> g.shopId == s.id && g.state == state && g.name.contains(kw));
        List<Object> out = new ArrayList<>();
        for (Goods g : Util.page(Util.newestFirst(of, g -> g.created), r.page())) {
            out.add(Util.obj("goodsid", String.valueOf(g.id), "goods_name", g.name, "price", Util.money(g.price),
                    "sales_sum", String.valueOf(g.salesSum), "store_count", String.valueOf(stock(g)),
                    "thumb", r.server.url(g.images.isEmpty() ? "" : g.images.get(0))));
        }
        return out;
    }

    /** typeid 0 toggles on/off the shelf (not while pending review), 1 deletes. */
    Object goodsHandle(Req r) {
        Goods g = myGoods(r, r.integer("goodsid", 0));
        if (r.str("typeid").equals("1")) {
            g.state = -1;
            r.db.cart.removeIf(c -> c.goodsId == g.id);
            r.ok("商品已删除");
        } else if (r.str("typeid").equals("0")) {
            if (g.state == 2) throw ApiError.fail("商品审核中，不能上下架");
            g.state = g.state == 1 ? 0 : 1;
            r.ok(g.state == 1 ? "商品已上架" : "商品已下架");
        } else {
            throw ApiError.fail("typeid有误");
        }
        return null;
    }

    /** StorGoodsDetais: the goods item (goodsinfo, null for a new one) and the form's lists. */
    Object editGoods(Req r) {
        Shop s = myShop(r);
        Map<String, Object> info = r.has("goodsid") ? goodsInfo(r, myGoods(r, r.integer("goodsid", 0))) : null;
        List<Object> cats = new ArrayList<>(), brands = new ArrayList<>(), labels = new ArrayList<>();
        for (Category top : r.db.categories(Category.GOODS, 0)) {
            List<Object> sub = new ArrayList<>();
            for (Category c : r.db.categories(Category.GOODS, top.id)) sub.add(Util.obj("id", c.id, "name", c.name));
            cats.add(Util.obj("id", top.id, "name", top.name, "cate", sub, "isVis", false, "isAdd", false));
        }
        for (Shop b : r.db.shops) if (b.status == 1) brands.add(Util.obj("id", b.id, "name", b.name, "mIsClick", false, "isAdd", false));
        for (Named l : r.db.labels) labels.add(Util.obj("id", l.id, "name", l.name, "mIsClick", false, "isAdd", false));
        return Util.obj("goodsinfo", info, "categorylist", cats, "brandlist", brands, "labellist", labels, "store_type", s.type);
    }

    /** Creates (goodsid empty) or updates a goods item with its SKUs (item = JSON list of {spec_name, model_name, price,
     *  hong_price, tube_price, vol_price, store_count}); it then waits for review. SKUs keep their ids by spec names. */
    Object saveGoods(Req r) {
        Shop s = myShop(r);
        Goods g = r.has("goodsid") ? myGoods(r, r.integer("goodsid", 0)) : new Goods();
        String name = r.need("goods_name", "商品名称");
        if (name.length() > 40) throw ApiError.fail("商品名称不能超过40个字");
        Category cat = r.db.category(r.integer("cat_id", 0));
        if (cat == null || !cat.kind.equals(Category.GOODS)) throw ApiError.fail("请选择商品分类");
        String brand = r.need("brand_name", "品牌");
        List<Integer> labels = r.ids("label");
        for (int id : labels) if (Util.first(r.db.labels, l -> l.id == id) == null) throw ApiError.fail("标签不存在: " + id);
        List<String> images = paths(r, "goods_images"), details = paths(r, "goods_img");
        if (images.isEmpty()) throw ApiError.fail("请上传商品图片");
        BigDecimal freight = r.has("shipping_price") ? Util.needMoney(r, "shipping_price", "运费", BigDecimal.ZERO) : BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.need("item", "规格")).getAsJsonArray()) rows.add(e.getAsJsonObject());
        } catch (RuntimeException e) {
            throw ApiError.fail("规格格式有误");
        }
        if (rows.isEmpty()) throw ApiError.fail("请添加一个规格");
        // two dimensions (the old names, else 规格/型号); a dimension nobody filled in is left out
        String[] dimNames = {g.specs.size() > 0 ? g.specs.get(0).name : "规格", g.specs.size() > 1 ? g.specs.get(1).name : "型号"};
        String[] keys = {"spec_name", "model_name"};
        Map<String, Integer> oldSku = new LinkedHashMap<>();
        for (Sku k : g.skus) oldSku.put(Db.specName(g, k), k.id);
        List<Spec> specs = new ArrayList<>();
        int[] dimOf = {-1, -1};
        for (int d = 0; d < 2; d++) {
            Spec sp = new Spec();
            sp.name = dimNames[d];
            for (JsonObject row : rows) {
                String v = str(row, keys[d]);
                if (!v.isEmpty() && Util.first(sp.values, x -> x.name.equals(v)) == null) {
                    SpecValue sv = new SpecValue();
                    Spec old = d < g.specs.size() ? g.specs.get(d) : null;
                    SpecValue was = old == null ? null : Util.first(old.values, x -> x.name.equals(v));
                    sv.id = was == null ? r.db.newId() : was.id;
                    sv.name = v;
                    sp.values.add(sv);
                }
            }
            if (!sp.values.isEmpty()) {
                dimOf[d] = specs.size();
                specs.add(sp);
            }
        }
        List<Sku> skus = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject row : rows) {
            Sku k = new Sku();
            List<String> names = new ArrayList<>();
            for (int d = 0; d < 2; d++) {
                if (dimOf[d] < 0) continue;
                String v = str(row, keys[d]).isEmpty() ? "默认" : str(row, keys[d]);
                Spec sp = specs.get(dimOf[d]);
                SpecValue sv = Util.first(sp.values, x -> x.name.equals(v));
                if (sv == null) {
                    sv = new SpecValue();
                    sv.id = r.db.newId();
                    sv.name = v;
                    sp.values.add(sv);
                }
                k.valueIds.add(sv.id);
                names.add(v);
            }
            String key = String.join(" ", names);
            if (!seen.add(key)) throw ApiError.fail("规格重复：" + (key.isEmpty() ? "默认" : key));
            Integer id = oldSku.get(key);
            k.id = id == null ? r.db.newId() : id;
            k.price = money(row, "price", "价格", true);
            k.hongPrice = money(row, "hong_price", "价格", false);
            k.tubePrice = money(row, "tube_price", "价格", false);
            k.volPrice = money(row, "vol_price", "价格", false);
            k.stock = Util.toInt(str(row, "store_count"), -1);
            if (k.stock < 0) throw ApiError.fail("库存有误");
            skus.add(k);
        }
        g.name = name;
        g.catId = cat.id;
        g.brandName = brand;
        g.labelIds = labels;
        g.shippingType = r.integer("shipping_type", 0);
        g.shippingPrice = freight;
        g.remark = r.str("goods_remark");
        g.recommend = r.str("is_recommend").equals("1");
        g.images = images;
        g.detailImages = details;
        g.specs = specs;
        g.skus = skus;
        g.state = 2;
        if (g.id == 0) {
            g.id = r.db.newId();
            g.shopId = s.id;
            g.created = Util.now();
            r.db.goods.add(g);
        }
        r.db.fixSkus(g);
        r.ok("已提交，等待平台审核");
        return Util.obj("goodsid", String.valueOf(g.id));
    }

    /** is_multiple, file_path, image[] files → ImgUrl {url}: the kept pictures' URLs joined by ",". */
    Object upload(Req r) {
        r.needUser();
        List<String> urls = r.saveFiles("image");
        if (urls.isEmpty()) urls = r.saveFiles("file");
        if (urls.isEmpty()) throw ApiError.fail("请选择图片");
        return Util.obj("url", String.join(",", urls));
    }

    // ---- helpers (other merchant areas use them) ----

    /** The caller's approved shop; "店铺不存在" (the app clears its shop info on exactly this message) otherwise. */
    static Shop myShop(Req r) {
        Shop s = r.db.shopOf(r.needUser());
        if (s == null || s.status != 1) throw ApiError.fail("店铺不存在");
        return s;
    }

    static Goods myGoods(Req r, int id) {
        Shop s = myShop(r);
        Goods g = r.db.goods(id);
        if (g == null || g.shopId != s.id) throw ApiError.fail("商品不存在");
        return g;
    }

    /** storeAddressBean; full = address with the region names in front. */
    static Map<String, Object> returnAddress(Db db, Shop s, boolean full) {
        String region = db.regionName(s.retProvince, s.retCity, s.retDistrict);
        return Util.obj("consignee", s.retConsignee, "mobile", s.retMobile, "address",
                full && !region.isEmpty() ? region + " " + s.retAddress : s.retAddress, "province", String.valueOf(s.retProvince),
                "city", String.valueOf(s.retCity), "district", String.valueOf(s.retDistrict), "province_name",
                name(db, s.retProvince), "city_name", name(db, s.retCity), "district_name", name(db, s.retDistrict));
    }

    static int stock(Goods g) {
        int n = 0;
        for (Sku k : g.skus) n += k.stock;
        return n;
    }

    /** Goodsinfo; speclist has one row a SKU with its two spec value names. */
    private static Map<String, Object> goodsInfo(Req r, Goods g) {
        List<Object> specs = new ArrayList<>();
        for (Sku k : g.skus) {
            String[] v = {"", ""};
            for (int d = 0; d < 2 && d < g.specs.size(); d++) {
                for (SpecValue sv : g.specs.get(d).values) if (k.valueIds.contains(sv.id)) v[d] = sv.name;
            }
            specs.add(Util.obj("spec_name", v[0], "model_name", v[1], "item_id", String.valueOf(k.id), "price", Util.money(k.price),
                    "hong_price", Util.money(k.hongPrice), "tube_price", Util.money(k.tubePrice), "vol_price", Util.money(k.volPrice),
                    "store_count", String.valueOf(k.stock)));
        }
        List<String> labelNames = new ArrayList<>(), labelIds = new ArrayList<>();
        for (int id : g.labelIds) {
            Named l = Util.first(r.db.labels, x -> x.id == id);
            if (l != null) {
                labelNames.add(l.name);
                labelIds.add(String.valueOf(id));
            }
        }
        Category c = r.db.category(g.catId);
        Sku first = g.skus.get(0);
        return Util.obj("goodsid", g.id, "goods_name", g.name, "goods_remark", g.remark, "goodstype", "", "cat_id", g.catId,
                "catename", c == null ? "" : c.name, "brand_id", 0, "brandname", g.brandName, "label", String.join(",", labelNames),
                "label_id", String.join(",", labelIds), "price", Util.money(g.price), "hong_price", Util.money(first.hongPrice),
                "tube_price", Util.money(first.tubePrice), "vol_price", Util.money(first.volPrice), "shipping_type", g.shippingType,
                "shippingprice", Util.money(g.shippingPrice), "storecount", String.valueOf(stock(g)), "is_recommend",
                g.recommend ? 1 : 0, "is_edit", 1, "subimages", urls(r, g.images), "detailimage", urls(r, g.detailImages),
                "speclist", specs, "state", g.state);
    }

    private static List<String> urls(Req r, List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) out.add(r.server.url(p));
        return out;
    }

    /** The non-empty picture URLs of a list field, this server's own kept as paths. */
    private static List<String> paths(Req r, String field) {
        List<String> out = new ArrayList<>();
        for (String u : r.list(field)) {
            String p = u.trim().startsWith(r.server.baseUrl()) ? u.trim().substring(r.server.baseUrl().length()) : u.trim();
            if (!p.isEmpty()) out.add(p);
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static BigDecimal money(JsonObject o, String key, String label, boolean needed) {
        String v = str(o, key);
        if (v.isEmpty() && !needed) return BigDecimal.ZERO;
        BigDecimal m = Util.parseMoney(v);
        if (m == null || m.signum() < 0 || needed && m.signum() == 0) throw ApiError.fail(label + "有误：" + v);
        return m.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static String name(Db db, int regionId) {
        Model.Region x = db.region(regionId);
        return x == null ? "" : x.name;
    }

    private static String n(int count) {
        return String.valueOf(count);
    }
}
