// Part of the stand-in for the app's backend (which can't be had): the cart (api.md §4).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Model.CartItem;
import server.Model.Goods;
import server.Model.Sku;
import server.Model.User;

/**
 * Cart lines are (user, goods, SKU, quantity, selected). The spec popup's lookups (getgoodsitem, getspecitem,
 * getspecgoods) belong to the catalogue area; getspecgoods answers the SKU id as item_id, which addcart,
 * changecartspec and submitorder take (they also take spec value ids joined with "_").
 */
public class CartApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Cart/cartlist", this::list);
        s.route("/Api/Cart/addcart", this::add);
        s.route("/Api/Cart/changenum", this::changeNum);
        s.route("/Api/Cart/delete", this::delete);
        s.route("/Api/Cart/asyncupdatecart", this::select);
        s.route("/Api/Cart/changecartspec", this::changeSpec);
    }

    /** CartList: {all_selected, cartamount (selected total), cartstorelist[{store_id, store_name, selected, goodslist}]}. */
    Object list(Req r) {
        User u = r.needUser();
        Map<Integer, List<Object>> rows = new LinkedHashMap<>();
        Map<Integer, Boolean> allOf = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        List<CartItem> mine = lines(r.db, u);
        for (CartItem c : mine) {
            Goods g = r.db.goods(c.goodsId);
            Sku k = r.db.sku(g, c.skuId);
            if (c.selected) total = total.add(k.price.multiply(BigDecimal.valueOf(c.num)));
            rows.computeIfAbsent(g.shopId, x -> new ArrayList<>()).add(Util.obj("id", String.valueOf(c.id),
                    "goods_id", String.valueOf(g.id), "goods_name", g.name, "goods_num", c.num, "price", Util.money(k.price),
                    "thumb", r.server.url(g.images.isEmpty() ? "" : g.images.get(0)), "specname", Db.specName(g, k),
                    "selected", c.selected ? 1 : 0, "store_count", k.stock, "on_sale", g.state == 1 ? 1 : 0));
            allOf.merge(g.shopId, c.selected, Boolean::logicalAnd);
        }
        List<Object> stores = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : rows.entrySet()) {
            Model.Shop shop = r.db.shop(e.getKey());
            stores.add(Util.obj("store_id", String.valueOf(e.getKey()), "store_name", shop == null ? "" : shop.name,
                    "selected", allOf.get(e.getKey()) ? 1 : 0, "goodslist", e.getValue()));
        }
        boolean all = !mine.isEmpty() && Util.count(mine, c -> !c.selected) == 0;
        return Util.obj("all_selected", all ? 1 : 0, "cartamount", Util.money(total), "cartstorelist", stores);
    }

    /** goodsid, goods_num, [item_id] → AddCartBean {cartcount}: the same SKU adds to its line. */
    Object add(Req r) {
        User u = r.needUser();
        Goods g = onSale(r.db, r.integer("goodsid", 0));
        Sku k = pickSku(r.db, g, r.str("item_id"));
        int num = r.integer("goods_num", 1);
        if (num < 1) throw ApiError.fail("购买数量有误");
        CartItem had = Util.first(r.db.cart, x -> x.userId == u.id && x.skuId == k.id);
        int want = num + (had == null ? 0 : had.num);
        if (want > k.stock) throw ApiError.fail("库存不足，最多可购买" + k.stock + "件");
        CartItem c = line(r.db, u, g, k);
        c.num = want;
        c.selected = true;
        r.ok("已加入购物车");
        return Util.obj("cartcount", count(r.db, u));
    }

    Object changeNum(Req r) {
        CartItem c = line(r);
        int num = r.integer("goods_num", 0);
        Sku k = r.db.sku(r.db.goods(c.goodsId), c.skuId);
        if (num < 1) throw ApiError.fail("购买数量有误");
        if (num > k.stock) throw ApiError.fail("库存不足，最多可购买" + k.stock + "件");
        c.num = num;
        return null;
    }

    Object delete(Req r) {
        User u = r.needUser();
        List<Integer> ids = r.ids("ids");
        if (!r.db.cart.removeIf(c -> c.userId == u.id && ids.contains(c.id))) throw ApiError.fail("请选择要删除的商品");
        r.ok("删除成功");
        return null;
    }

    /** checkall: 0 none, 1 all, 2/3 select/unselect the line id, 4/5 select/unselect the store storeid. */
    Object select(Req r) {
        User u = r.needUser();
        String how = r.need("checkall", "checkall");
        List<CartItem> mine = lines(r.db, u);
        switch (how) {
            case "0":
            case "1":
                for (CartItem c : mine) c.selected = how.equals("1");
                break;
            case "2":
            case "3":
                line(r).selected = how.equals("2");
                break;
            case "4":
            case "5":
                int shop = r.integer("storeid", 0);
                List<CartItem> of = Util.where(mine, c -> r.db.goods(c.goodsId).shopId == shop);
                if (of.isEmpty()) throw ApiError.fail("店铺不在购物车中");
                for (CartItem c : of) c.selected = how.equals("4");
                break;
            default:
                throw ApiError.fail("checkall有误");
        }
        return null;
    }

    /** id (line), item_id (the new SKU); a line that already holds that SKU takes this one's quantity. */
    Object changeSpec(Req r) {
        CartItem c = line(r);
        Goods g = r.db.goods(c.goodsId);
        Sku k = pickSku(r.db, g, r.need("item_id", "规格"));
        CartItem same = Util.first(r.db.cart, x -> x != c && x.userId == c.userId && x.skuId == k.id);
        int want = c.num + (same == null ? 0 : same.num);
        if (want > k.stock) throw ApiError.fail("该规格库存不足，剩余" + k.stock + "件");
        if (same != null) {
            same.num = want;
            r.db.cart.remove(c);
        } else {
            c.skuId = k.id;
        }
        r.ok("规格已修改");
        return null;
    }

    // ---- helpers (the order area uses them too) ----

    /** The user's cart lines whose goods and SKU still exist (others are dropped). */
    static List<CartItem> lines(Db db, User u) {
        db.cart.removeIf(c -> c.userId == u.id && db.sku(db.goods(c.goodsId), c.skuId) == null);
        return Util.where(db.cart, c -> c.userId == u.id);
    }

    /** Lines in the user's cart (as the goods page's cart badge counts them). */
    static int count(Db db, User u) {
        return lines(db, u).size();
    }

    /** The user's cart line of this SKU, a new one (quantity 0) when there is none. */
    static CartItem line(Db db, User u, Goods g, Sku k) {
        CartItem c = Util.first(db.cart, x -> x.userId == u.id && x.skuId == k.id);
        if (c == null) {
            c = new CartItem();
            c.id = db.newId();
            c.userId = u.id;
            c.goodsId = g.id;
            c.skuId = k.id;
            db.cart.add(c);
        }
        return c;
    }

    static Goods onSale(Db db, int id) {
        Goods g = db.goods(id);
        if (g == null) throw ApiError.fail("商品不存在");
        if (g.state != 1) throw ApiError.fail("商品已下架");
        return g;
    }

    /**
     * The SKU an item_id names: a SKU id, or spec value ids joined by "_" or ",". Empty: the only SKU of goods without
     * specs; goods with specs are refused.
     */
    static Sku pickSku(Db db, Goods g, String itemId) {
        if (itemId.isEmpty()) {
            if (!g.specs.isEmpty()) throw ApiError.fail("请选择规格");
            return g.skus.get(0);
        }
        Sku byId = db.sku(g, Util.toInt(itemId, 0));
        if (byId != null) return byId;
        Set<Integer> want = new HashSet<>(ids(itemId));
        Sku k = Util.first(g.skus, x -> new HashSet<>(x.valueIds).equals(want));
        if (k == null) throw ApiError.fail(want.size() < g.specs.size() ? "请选择完整的规格" : "规格不存在");
        return k;
    }

    private static List<Integer> ids(String s) {
        List<Integer> out = new ArrayList<>();
        for (String p : s.split("[_,\\s]+")) if (Util.toInt(p, 0) != 0) out.add(Util.toInt(p, 0));
        return out;
    }

    private static CartItem line(Req r) {
        User u = r.needUser();
        int id = r.integer("id", 0);
        CartItem c = Util.first(lines(r.db, u), x -> x.id == id);
        if (c == null) throw ApiError.fail("购物车商品不存在");
        return c;
    }
}
