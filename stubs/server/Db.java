// Part of the stand-in for the app's backend (which can't be had): the in-memory data, seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.Model.*;

/**
 * All the stand-in's data. Handlers run one at a time (the server locks this object), so plain collections do.
 * A new area adds its collections here and, if it has seed data, a line in {@link #load}.
 */
public class Db {
    public Config config = new Config();
    public final List<User> users = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();       // token -> user id
    public final List<Region> regions = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();        // goods, business and interest kinds
    public List<Named> labels = new ArrayList<>(), carriers = new ArrayList<>(), supplyCats = new ArrayList<>();
    public List<String> cancelReasons = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<CouponTemplate> coupons = new ArrayList<>();
    public List<ArticleCat> articleCats = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Faq> faqs = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public Home home = new Home();
    public final List<Favourite> favourites = new ArrayList<>();
    public final List<Review> reviews = new ArrayList<>();
    public final List<Correction> corrections = new ArrayList<>();
    public final List<CartItem> cart = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<UserCoupon> userCoupons = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Ledger> ledger = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<AfterSale> afterSales = new ArrayList<>();
    public final List<FullReduction> fullReductions = new ArrayList<>();
    public final List<PromoOrder> promoOrders = new ArrayList<>();
    public final List<GoodsVisit> visits = new ArrayList<>();
    public final List<SupplyPost> supplyPosts = new ArrayList<>();
    public final List<Certification> certifications = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();  // name -> file

    private int seq = 10000;

    /** A fresh id, above every seeded one. */
    public int newId() {
        return ++seq;
    }

    // ---- loading ----

    /** A tree node of the seed (regions, categories): children become rows with this node as parent. */
    static class Node {
        int id;
        String name = "", thumb = "";
        List<Node> children = new ArrayList<>();
    }

    /** Reads the seed: system property stub.seed, else stubs/server/seed.json from the working directory. */
    public static Db load() {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        try {
            File f = new File(path);
            if (f.isFile()) {
                try (Reader in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                    return load(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
            InputStream res = Db.class.getResourceAsStream("seed.json");
            if (res == null) throw new IllegalStateException("seed not found: " + f.getAbsolutePath());
            try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8)) {
                return load(JsonParser.parseReader(in).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed " + path, e);
        }
    }

    public static Db load(JsonObject s) {
        Db db = new Db();
        Gson g = new Gson();
        db.config = get(g, s, "config", Config.class, db.config);
        db.users.addAll(get(g, s, "users", new TypeToken<List<User>>() { }.getType(), new ArrayList<User>()));
        db.tree(get(g, s, "regions", new TypeToken<List<Node>>() { }.getType(), new ArrayList<Node>()), null, 0, 1);
        db.tree(get(g, s, "goodsCategories", new TypeToken<List<Node>>() { }.getType(), new ArrayList<Node>()),
                Category.GOODS, 0, 1);
        db.tree(get(g, s, "businessCategories", new TypeToken<List<Node>>() { }.getType(), new ArrayList<Node>()),
                Category.BUSINESS, 0, 1);
        db.tree(get(g, s, "interestCategories", new TypeToken<List<Node>>() { }.getType(), new ArrayList<Node>()),
                Category.INTEREST, 0, 1);
        Type named = new TypeToken<List<Named>>() { }.getType();
        db.labels = get(g, s, "labels", named, db.labels);
        db.carriers = get(g, s, "carriers", named, db.carriers);
        db.supplyCats = get(g, s, "supplyCats", named, db.supplyCats);
        db.cancelReasons = get(g, s, "cancelReasons", new TypeToken<List<String>>() { }.getType(), db.cancelReasons);
        db.shops = get(g, s, "shops", new TypeToken<List<Shop>>() { }.getType(), db.shops);
        db.goods = get(g, s, "goods", new TypeToken<List<Goods>>() { }.getType(), db.goods);
        db.coupons = get(g, s, "coupons", new TypeToken<List<CouponTemplate>>() { }.getType(), db.coupons);
        db.articleCats = get(g, s, "articleCats", new TypeToken<List<ArticleCat>>() { }.getType(), db.articleCats);
        db.articles = get(g, s, "articles", new TypeToken<List<Article>>() { }.getType(), db.articles);
        db.faqs = get(g, s, "faqs", new TypeToken<List<Faq>>() { }.getType(), db.faqs);
        db.messages = get(g, s, "messages", new TypeToken<List<Message>>() { }.getType(), db.messages);
        db.home = get(g, s, "home", Home.class, db.home);

        long now = Util.now();
        for (User u : db.users) {
            u.password = u.password.isEmpty() ? "" : Util.sha(u.password);
            u.payPassword = u.payPassword.isEmpty() ? "" : Util.sha(u.payPassword);
            if (u.created == 0) u.created = now - 86400L * 30;
        }
        for (Goods go : db.goods) db.fixSkus(go);
        for (Message m : db.messages) if (m.time == 0) m.time = now - 3600;
        for (Article a : db.articles) if (a.time == 0) a.time = now - 86400;
        db.seq = Math.max(db.seq, db.maxSeededId());
        db.loadContent(g, s);
        db.loadTrade(s.get("trade") == null ? new JsonObject() : s.getAsJsonObject("trade"));
        return db;
    }

    private static <T> T get(Gson g, JsonObject s, String key, Type type, T fallback) {
        JsonElement e = s.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        T v = g.fromJson(e, type);
        return v == null ? fallback : v;
    }

    private void tree(List<Node> nodes, String kind, int parent, int level) {
        for (Node n : nodes) {
            if (kind == null) {
                Region r = new Region();
                r.id = n.id;
                r.name = n.name;
                r.parent = parent;
                r.level = level;
                regions.add(r);
            } else {
                Category c = new Category();
                c.id = n.id;
                c.name = n.name;
                c.thumb = n.thumb == null ? "" : n.thumb;
                c.parent = parent;
                c.kind = kind;
                categories.add(c);
            }
            if (n.children != null) tree(n.children, kind, n.id, level + 1);
        }
    }

    /** Gives spec values and SKUs their ids, resolves seeded SKU value names, and sets the goods price. */
    public void fixSkus(Goods go) {
        for (Spec sp : go.specs) for (SpecValue v : sp.values) if (v.id == 0) v.id = newId();
        if (go.skus.isEmpty()) {
            Sku one = new Sku();
            one.price = go.price;
            one.stock = 100;
            go.skus.add(one);
        }
        for (Sku k : go.skus) {
            if (k.id == 0) k.id = newId();
            if (k.valueIds.isEmpty() && !k.values.isEmpty()) {
                for (int i = 0; i < go.specs.size() && i < k.values.size(); i++) {
                    for (SpecValue v : go.specs.get(i).values) if (v.name.equals(k.values.get(i))) k.valueIds.add(v.id);
                }
            }
        }
        BigDecimal min = null;
        for (Sku k : go.skus) if (min == null || k.price.compareTo(min) < 0) min = k.price;
        if (min != null) go.price = min;
        if (go.created == 0) go.created = Util.now() - 86400L * 10;
    }

    private int maxSeededId() {
        int m = 0;
        for (User x : users) m = Math.max(m, x.id);
        for (Category x : categories) m = Math.max(m, x.id);
        for (Shop x : shops) m = Math.max(m, x.id);
        for (Goods x : goods) m = Math.max(m, x.id);
        for (CouponTemplate x : coupons) m = Math.max(m, x.id);
        for (Article x : articles) m = Math.max(m, x.id);
        for (Message x : messages) m = Math.max(m, x.id);
        return m;
    }

    // ---- lookups used by several areas ----

    public User user(int id) {
        return Util.first(users, u -> u.id == id);
    }

    public User userByMobile(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : Util.first(users, u -> u.mobile.equals(mobile));
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** Logs the user in: a new token that maps to them (earlier tokens stay valid). */
    public String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    public Region region(int id) {
        return Util.first(regions, r -> r.id == id);
    }

    /** "Province City District" for the ids that exist, "" when none does. */
    public String regionName(int province, int city, int district) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[] {province, city, district}) {
            Region r = region(id);
            if (r != null) b.append(b.length() > 0 ? " " : "").append(r.name);
        }
        return b.toString();
    }

    /**
     * Province, city and district ids from request fields; each may be empty (0), but a given one must exist and sit
     * under the one before it.
     */
    public int[] regionIds(String province, String city, String district) {
        int[] ids = {Util.toInt(province, 0), Util.toInt(city, 0), Util.toInt(district, 0)};
        for (int i = 0; i < 3; i++) {
            if (ids[i] == 0) continue;
            Region r = region(ids[i]);
            if (r == null || r.level != i + 1 || (i > 0 && r.parent != ids[i - 1])) throw ApiError.fail("地区选择有误");
        }
        return ids;
    }

    public Category category(int id) {
        return Util.first(categories, c -> c.id == id);
    }

    public List<Category> categories(String kind, int parent) {
        return Util.where(categories, c -> c.kind.equals(kind) && c.parent == parent);
    }

    public Shop shop(int id) {
        return Util.first(shops, s -> s.id == id);
    }

    public Shop shopOf(User u) {
        return u == null ? null : Util.first(shops, s -> s.ownerId == u.id);
    }

    public Goods goods(int id) {
        return Util.first(goods, g -> g.id == id && g.state != -1);
    }

    /** Keeps a message for a user (order events, welcome...); the unread count and message lists read these. */
    public Message message(int userId, String channel, String title, String content) {
        Message m = new Message();
        m.id = newId();
        m.userId = userId;
        m.channel = channel;
        m.title = title;
        m.content = content;
        m.time = Util.now();
        messages.add(m);
        return m;
    }

    // ---- orders, payment, after-sale, shop promotions (second server helper) ----

    public List<PromoSlot> promoSlots = new ArrayList<>();
    public List<Integer> promoDays = new ArrayList<>();
    public List<PlatformActivity> activities = new ArrayList<>();
    public final List<Enrollment> enrollments = new ArrayList<>();

    // ---- content, catalogue, buyer and member areas (api.md §2, §3, §6, §7, §9 onboarding, §10-§12) ----

    public Content content = new Content();
    public List<CatAd> catAds = new ArrayList<>();
    public final List<InviteReward> inviteRewards = new ArrayList<>();
    /** Store applications being filled in (Member/storeset), not yet submitted; submitting moves one to shops. */
    public final List<Shop> storeDrafts = new ArrayList<>();
    /** Per user: the licence / ID fields they typed last (business_name, business_number, address, idcard). */
    public final Map<Integer, Map<String, String>> entered = new HashMap<>();

    /** Seed keys of these areas; each is a list (or object) of the model class named. */
    private void loadContent(Gson g, JsonObject s) {
        content = get(g, s, "content", Content.class, content);
        catAds = get(g, s, "categoryAds", new TypeToken<List<CatAd>>() { }.getType(), catAds);
        for (Goods x : get(g, s, "moreGoods", new TypeToken<List<Goods>>() { }.getType(), new ArrayList<Goods>())) {
            fixSkus(x);
            goods.add(x);
        }
        coupons.addAll(get(g, s, "moreCoupons", new TypeToken<List<CouponTemplate>>() { }.getType(),
                new ArrayList<CouponTemplate>()));
        users.addAll(get(g, s, "invitedUsers", new TypeToken<List<User>>() { }.getType(), new ArrayList<User>()));
        inviteRewards.addAll(get(g, s, "inviteRewards", new TypeToken<List<InviteReward>>() { }.getType(),
                new ArrayList<InviteReward>()));
        messages.addAll(get(g, s, "notices", new TypeToken<List<Message>>() { }.getType(), new ArrayList<Message>()));
        addresses.addAll(get(g, s, "addresses", new TypeToken<List<Address>>() { }.getType(), new ArrayList<Address>()));
        favourites.addAll(get(g, s, "favourites", new TypeToken<List<Favourite>>() { }.getType(),
                new ArrayList<Favourite>()));
        userCoupons.addAll(get(g, s, "userCoupons", new TypeToken<List<UserCoupon>>() { }.getType(),
                new ArrayList<UserCoupon>()));
        reviews.addAll(get(g, s, "reviews", new TypeToken<List<Review>>() { }.getType(), new ArrayList<Review>()));
        visits.addAll(get(g, s, "visits", new TypeToken<List<GoodsVisit>>() { }.getType(), new ArrayList<GoodsVisit>()));
        supplyPosts.addAll(get(g, s, "supplyPosts", new TypeToken<List<SupplyPost>>() { }.getType(),
                new ArrayList<SupplyPost>()));
        long now = Util.now();
        int k = 0;
        for (User u : users) if (u.created == 0) u.created = now - 86400L * 7;
        for (Message m : messages) if (m.time == 0) m.time = now - 60 * (++k);
        for (Favourite f : favourites) if (f.time == 0) f.time = now - 60 * (++k);
        for (UserCoupon c : userCoupons) if (c.time == 0) c.time = now - 86400;
        for (Review r : reviews) if (r.time == 0) r.time = now - 3600L * (++k);
        for (GoodsVisit v : visits) if (v.time == 0) v.time = now - 600L * (++k);
        for (SupplyPost p : supplyPosts) if (p.time == 0) p.time = now - 7200L * (++k);
        for (InviteReward x : inviteRewards) if (x.time == 0) x.time = now - 86400L * (++k);
        for (User u : users) seq = Math.max(seq, u.id);
        for (Address a : addresses) seq = Math.max(seq, a.id);
        for (Review r : reviews) seq = Math.max(seq, r.id);
        for (Goods x : goods) seq = Math.max(seq, x.id);
        for (SupplyPost p : supplyPosts) seq = Math.max(seq, p.id);
        for (Message m : messages) seq = Math.max(seq, m.id);
    }

    /** A service notice for a user: channel "service" (buyer side), "store" (shop side) or "system". */
    public Message notify(int userId, String channel, String title, String content) {
        return message(userId, channel, title, content);
    }

    /** The user's unread, not deleted messages (all channels). */
    public int unread(int userId) {
        return Util.count(messages, m -> m.userId == userId && !m.read && !m.deleted);
    }

    /** Rows in the user's cart (the goods detail badge). */
    public int cartCount(int userId) {
        return Util.count(cart, c -> c.userId == userId);
    }

    /** The user's favourite of a goods item (shopId 0) or of a shop (goodsId 0), or null. */
    public Favourite favourite(int userId, int goodsId, int shopId) {
        return Util.first(favourites, f -> f.userId == userId && f.goodsId == goodsId && f.shopId == shopId);
    }

    /** Goods on sale (state 1) in an approved shop. */
    public List<Goods> onSale() {
        return Util.where(goods, x -> x.state == 1 && shop(x.shopId) != null && shop(x.shopId).status == 1);
    }

    public Order order(String sn) {
        return sn == null || sn.isEmpty() ? null : Util.first(orders, o -> o.sn.equals(sn));
    }

    public Sku sku(Goods g, int skuId) {
        return g == null ? null : Util.first(g.skus, k -> k.id == skuId);
    }

    /** "特级 罐装": the SKU's spec value names. */
    public static String specName(Goods g, Sku k) {
        StringBuilder b = new StringBuilder();
        for (Spec sp : g.specs) for (SpecValue v : sp.values) if (k.valueIds.contains(v.id)) b.append(b.length() > 0 ? " " : "").append(v.name);
        return b.toString();
    }

    /** Changes a user's balance by money (negative takes) and keeps the ledger line (shopId 0 = not shop money). */
    public Ledger book(User u, int shopId, BigDecimal money, String desc) {
        u.usermoney = u.usermoney.add(money);
        return ledgerLine(u.id, shopId, money, desc, Util.now());
    }

    public Ledger ledgerLine(int userId, int shopId, BigDecimal money, String desc, long time) {
        Ledger l = new Ledger();
        l.id = newId();
        l.userId = userId;
        l.shopId = shopId;
        l.money = money.abs();
        l.symbol = money.signum() < 0 ? "-" : "+";
        l.desc = desc;
        l.time = time;
        ledger.add(l);
        return l;
    }

    /** An order line: the goods and SKU as they are now. */
    public static OrderItem orderItem(int recId, Goods g, Sku k, int num) {
        OrderItem it = new OrderItem();
        it.recId = recId;
        it.goodsId = g.id;
        it.skuId = k.id;
        it.num = num;
        it.name = g.name;
        it.spec = specName(g, k);
        it.thumb = g.images.isEmpty() ? "" : g.images.get(0);
        it.price = k.price;
        return it;
    }

    public static Event event(List<Event> log, long time, String text, String step) {
        Event e = new Event();
        e.time = time;
        e.text = text;
        e.step = step;
        log.add(e);
        return e;
    }

    /** The seed's "trade" block; times are given as seconds ago, order and after-sale amounts are computed here. */
    static class TradeSeed {
        List<OrderSeed> orders = new ArrayList<>();
        List<AfterSaleSeed> afterSales = new ArrayList<>();
        List<PromoSeed> promoOrders = new ArrayList<>();
        List<LedgerSeed> ledger = new ArrayList<>();
        List<FullReduction> fullReductions = new ArrayList<>();
        List<PromoSlot> promoSlots = new ArrayList<>();
        List<Integer> promoDays = new ArrayList<>();
        List<PlatformActivity> activities = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
    }

    static class OrderSeed {
        String sn = "", cancelReason = "", invoiceNo = "", userNote = "", review = "";
        int buyerId, shopId, status, carrierId, payType;
        long ago;
        boolean remind, cancelRequested;
        List<String> to = new ArrayList<>();
        List<ItemSeed> items = new ArrayList<>();
    }

    static class ItemSeed {
        int goodsId, num = 1;
        List<String> values = new ArrayList<>();
    }

    static class AfterSaleSeed {
        String orderSn = "", reason = "", remark = "", backNo = "";
        int item, type, state, backCarrier;
        long ago;
        List<String> steps = new ArrayList<>();
    }

    static class PromoSeed {
        int id, shopId, goodsId, slotId, days, startDay;
        String sn = "";
        boolean paid;
    }

    static class LedgerSeed {
        int userId, shopId;
        BigDecimal money = BigDecimal.ZERO;
        String desc = "";
        long ago;
    }

    private void loadTrade(JsonObject s) {
        TradeSeed t = new Gson().fromJson(s, TradeSeed.class);
        long now = Util.now();
        promoSlots = t.promoSlots;
        promoDays = t.promoDays;
        activities = t.activities;
        fullReductions.addAll(t.fullReductions);
        for (Goods g : t.goods) {
            fixSkus(g);
            goods.add(g);
        }
        for (OrderSeed os : t.orders) {
            Order o = new Order();
            o.id = newId();
            o.sn = os.sn;
            o.buyerId = os.buyerId;
            o.shopId = os.shopId;
            o.status = os.status;
            o.addTime = now - os.ago;
            o.consignee = os.to.size() > 0 ? os.to.get(0) : "";
            o.mobile = os.to.size() > 1 ? os.to.get(1) : "";
            o.address = os.to.size() > 2 ? os.to.get(2) : "";
            o.userNote = os.userNote;
            o.remind = os.remind;
            o.cancelRequested = os.cancelRequested;
            java.util.Set<Integer> freighted = new java.util.HashSet<>();
            for (ItemSeed is : os.items) {
                Goods g = goods(is.goodsId);
                Sku k = Util.first(g.skus, x -> x.values.equals(is.values));
                OrderItem it = orderItem(newId(), g, k, is.num);
                it.reviewed = o.status == Order.REVIEWED;
                o.items.add(it);
                o.goodsPrice = o.goodsPrice.add(k.price.multiply(BigDecimal.valueOf(is.num)));
                if (freighted.add(g.id)) o.shippingPrice = o.shippingPrice.add(g.shippingPrice);
            }
            for (FullReduction f : fullReductions) {
                if (f.shopId == o.shopId && f.expression.compareTo(o.goodsPrice) <= 0 && f.money.compareTo(o.promPrice) > 0) o.promPrice = f.money;
            }
            o.amount = o.goodsPrice.subtract(o.promPrice).add(o.shippingPrice);
            event(o.events, o.addTime, "您的订单已提交", "");
            boolean paid = o.status >= Order.AWAIT_SHIP && o.status <= Order.REVIEWED;
            if (paid) {
                o.payType = os.payType;
                o.payTime = o.addTime + 60;
                event(o.events, o.payTime, "订单已付款，等待商家发货", "");
            }
            if (o.status >= Order.AWAIT_RECEIVE && paid) {
                o.carrierId = os.carrierId;
                o.invoiceNo = os.invoiceNo;
                o.shipTime = o.addTime + 3600;
                Named c = Util.first(carriers, x -> x.id == os.carrierId);
                event(o.events, o.shipTime, "商家已发货，" + (c == null ? "" : c.name) + " 运单号 " + os.invoiceNo, "");
            }
            if (o.status >= Order.DONE && paid) {
                o.confirmTime = o.addTime + 86400 * 3;
                event(o.events, o.confirmTime, "买家已确认收货，交易完成", "");
            }
            if (o.status == Order.CANCELLED || o.status == Order.EXPIRED) {
                o.cancelTime = o.addTime + 600;
                o.cancelReason = o.status == Order.CANCELLED ? os.cancelReason : "超时未支付";
                event(o.events, o.cancelTime, "订单已取消：" + o.cancelReason, "");
            }
            if (o.cancelRequested) {
                o.cancelReason = os.cancelReason;
                event(o.events, o.payTime + 300, "买家申请取消订单：" + o.cancelReason, "");
            }
            orders.add(o);
            if (o.status == Order.REVIEWED) {
                for (OrderItem it : o.items) {
                    Review r = new Review();
                    r.id = newId();
                    r.recId = it.recId;
                    r.goodsId = it.goodsId;
                    r.userId = o.buyerId;
                    r.content = os.review;
                    r.time = o.confirmTime + 3600;
                    reviews.add(r);
                }
            }
        }
        for (AfterSaleSeed as : t.afterSales) {
            Order o = order(as.orderSn);
            OrderItem it = o.items.get(as.item);
            AfterSale a = new AfterSale();
            a.rid = newId();
            a.sn = "SH" + o.sn.substring(2) + as.item;
            a.recId = it.recId;
            a.userId = o.buyerId;
            a.shopId = o.shopId;
            a.orderSn = o.sn;
            a.type = as.type;
            a.state = as.state;
            a.num = it.num;
            a.reason = as.reason;
            a.remark = as.remark;
            a.consignee = o.consignee;
            a.mobile = o.mobile;
            a.time = now - as.ago;
            a.finished = a.state == 5 || a.state == 7 || a.state == 9;
            for (int i = 0; i < as.steps.size(); i++) event(a.events, a.time + 600L * i, as.steps.get(i), as.steps.get(i));
            if (as.backCarrier != 0) {
                a.back = new Shipment();
                a.back.carrierId = as.backCarrier;
                a.back.invoiceNo = as.backNo;
                event(a.back.events, a.time + 1800, "买家已发货，运单号 " + as.backNo, "");
            }
            afterSales.add(a);
        }
        for (PromoSeed ps : t.promoOrders) {
            PromoOrder p = new PromoOrder();
            p.id = ps.id;
            p.sn = ps.sn;
            p.shopId = ps.shopId;
            p.goodsId = ps.goodsId;
            p.slotId = ps.slotId;
            p.day = String.valueOf(ps.days);
            long start = now + 86400L * ps.startDay;
            p.start = Util.day(start);
            p.end = Util.day(start + 86400L * (ps.days - 1));
            PromoSlot slot = Util.first(promoSlots, x -> x.id == ps.slotId);
            p.price = slot.price.multiply(BigDecimal.valueOf(ps.days));
            p.paid = ps.paid;
            p.time = start - 86400;
            p.payTime = p.paid ? p.time + 60 : 0;
            promoOrders.add(p);
        }
        for (LedgerSeed ls : t.ledger) ledgerLine(ls.userId, ls.shopId, ls.money, ls.desc, now - ls.ago);
    }
}
