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
        fullReductions.addAll(get(g, s, "fullReductions", new TypeToken<List<FullReduction>>() { }.getType(), new ArrayList<FullReduction>()));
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
        for (FullReduction f : fullReductions) seq = Math.max(seq, f.id);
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
}
