// Part of the stand-in for the app's backend (which can't be had): home and content (api.md §2) and the web pages.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Model.*;

/** Home index, hot news and tips, brand-join shops, FAQ; {@link #page} renders GET /page/NAME. */
public class ContentApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Index/index", this::index);
        s.route("/Api/Index/goodlist", this::goodlist);
        s.route("/Api/Index/hotspot", this::hotspot);
        s.route("/Api/Index/hotspotlist", this::hotspotlist);
        s.route("/api/Index/hotspotdetail", this::hotspotdetail);
        s.route("/Api/Index/indexdisclose", this::indexdisclose);
        s.route("/Api/Index/disclose", this::disclose);
        s.route("/Api/Goods/brandgue", this::brandgue);
        s.route("/Api/Article/answers", this::answers);
        s.route("/Api/Goods/promgoods", this::promgoods);
    }

    /** HomeIndexBean: everything from the stored home content, goods (the region_id header's first), articles, visits and messages. */
    Object index(Req r) {
        User u = r.user();
        Db db = r.db;
        StubServer sv = r.server;
        List<Object> ads = new ArrayList<>();
        for (Banner b : db.home.banners) ads.add(banner(sv, b));
        List<Object> icons = new ArrayList<>();
        for (Icon i : db.home.icons) {
            icons.add(Util.obj("name", i.name, "thumb", sv.url(i.thumb), "adtype", i.adtype,
                    "adurl", i.adtype.equals("3") ? sv.url(i.adurl) : i.adurl, "typeid", i.typeid, "lower_level", i.lowerLevel));
        }
        List<Object> hot = new ArrayList<>();
        for (ArticleCat c : db.articleCats) {
            if (c.hotspot) hot.add(Util.obj("catid", String.valueOf(c.id), "catname", c.name, "thumb", sv.url(c.thumb)));
        }
        List<Object> acts = new ArrayList<>();
        for (HomeActivity a : db.home.activities) {
            List<String> imgs = new ArrayList<>();
            Column col = Util.first(db.home.columns, c -> c.id == a.id);
            for (Goods g : col == null ? new ArrayList<Goods>() : columnGoods(db, col, 0)) {
                if (imgs.size() < 2) imgs.add(CatalogApi.thumb(sv, g));
            }
            if (imgs.isEmpty()) imgs.add(sv.url(a.imgurl));
            acts.add(Util.obj("id", String.valueOf(a.id), "imgurl", imgs, "name", a.name, "remark", a.remark, "typeid", a.typeid));
        }
        List<Goods> fresh = new ArrayList<>(db.onSale());
        int region = Util.toInt(r.regionId, 0);
        fresh.sort(Comparator.comparing((Goods g) -> !inRegion(db.shop(g.shopId), region)).thenComparingLong(g -> -g.created)
                .thenComparingInt(g -> -g.id));
        List<Object> freash = new ArrayList<>();
        for (Goods g : fresh.subList(0, Math.min(6, fresh.size()))) {
            freash.add(Util.obj("goodsid", String.valueOf(g.id), "goodsname", g.name, "price", Util.money(g.price),
                    "salessum", String.valueOf(g.salesSum), "freashimg", CatalogApi.thumb(sv, g)));
        }
        List<Object> visited = new ArrayList<>();
        if (u != null) {
            Set<Integer> seen = new LinkedHashSet<>();
            for (GoodsVisit v : Util.newestFirst(Util.where(db.visits, v -> v.userId == u.id), v -> v.time)) seen.add(v.goodsId);
            for (int id : seen) {
                Goods g = db.goods(id);
                if (g != null && visited.size() < 10) visited.add(CatalogApi.row(db, sv, g));
            }
        }
        List<Object> cats = new ArrayList<>();
        for (Category c : db.categories(Category.GOODS, 0)) cats.add(Util.obj("id", String.valueOf(c.id), "name", c.name));
        return Util.obj("adlist", ads, "count", String.valueOf(u == null ? 0 : db.unread(u.id)), "iconlist", icons,
                "hotspot", hot, "artilelist", db.home.headlines, "activity", acts, "freash", freash, "goodsvisit", visited,
                "category", cats);
    }

    /** The shop lies in the region (a province, city or district id); new arrivals from the caller's region come first. */
    static boolean inRegion(Shop s, int region) {
        return s != null && region != 0 && (s.province == region || s.city == region || s.district == region);
    }

    /** HomeBanner / ClassBrandBean.Adlist: web links become absolute URLs. */
    static Map<String, Object> banner(StubServer sv, Banner b) {
        return Util.obj("ad_link", b.type.equals("3") ? sv.url(b.link) : b.link, "adname", b.name, "type", b.type,
                "thumbadcode", sv.url(b.thumb), "thumb", sv.url(b.thumb));
    }

    /** The goods of a home column, in the column's order, on sale, inside category catId (0 = any). */
    static List<Goods> columnGoods(Db db, Column col, int catId) {
        List<Goods> out = new ArrayList<>();
        for (int id : col.goodsIds) {
            Goods g = Util.first(db.onSale(), x -> x.id == id);
            if (g != null && CatalogApi.inCat(db, g, catId)) out.add(g);
        }
        return out;
    }

    /** Goods of a home category tab (id = category): promoted first, then recommended, then best selling. */
    Object goodlist(Req r) {
        int cat = Util.toInt(r.need("id", "分类"), 0);
        if (r.db.category(cat) == null) throw ApiError.fail("分类不存在");
        List<Goods> list = Util.where(r.db.onSale(), g -> CatalogApi.inCat(r.db, g, cat));
        list.sort(Comparator.comparing((Goods g) -> !CatalogApi.promoted(r.db, g)).thenComparing(g -> !g.recommend)
                .thenComparingInt(g -> -g.salesSum));
        List<Object> out = new ArrayList<>();
        for (Goods g : list) out.add(CatalogApi.row(r.db, r.server, g));
        return out;
    }

    /** HotNewsBean: the hot-news tabs; status = the tab takes users' tips. */
    Object hotspot(Req r) {
        List<Object> out = new ArrayList<>();
        for (ArticleCat c : r.db.articleCats) if (c.hotspot) out.add(Util.obj("catid", c.id, "catname", c.name, "status", c.disclose));
        return out;
    }

    Object hotspotlist(Req r) {
        int cat = Util.toInt(r.need("catid", "分类"), 0);
        return articles(r, Util.where(r.db.articles, a -> a.catId == cat && a.status == 1));
    }

    /** [the article] (the app shows item 0); counts a click. Tips still pending show to their author only. */
    Object hotspotdetail(Req r) {
        int id = Util.toInt(r.need("articleid", "文章"), 0);
        User u = r.user();
        Article a = Util.first(r.db.articles, x -> x.id == id && (x.status == 1 || (u != null && x.authorId == u.id)));
        if (a == null) throw ApiError.fail("文章不存在");
        a.clicks++;
        List<Object> out = new ArrayList<>();
        out.add(article(r.server, a));
        return out;
    }

    Object indexdisclose(Req r) {
        User u = r.needUser();
        return articles(r, Util.where(r.db.articles, a -> a.authorId == u.id));
    }

    /** A user's tip: title, content, thumb[] pictures; it goes to the first category that takes tips. */
    Object disclose(Req r) {
        User u = r.needUser();
        String title = r.need("title", "标题");
        String content = r.need("content", "内容");
        if (title.length() > 50) throw ApiError.fail("标题不能超过50个字");
        ArticleCat cat = Util.first(r.db.articleCats, c -> c.disclose);
        Article a = new Article();
        a.id = r.db.newId();
        a.catId = cat == null ? 0 : cat.id;
        a.authorId = u.id;
        a.title = title;
        a.content = content;
        a.resource = u.nickname.isEmpty() ? Util.hideMobile(u.mobile) : u.nickname;
        a.images = r.saveFiles("thumb");
        a.thumb = a.images.isEmpty() ? "" : a.images.get(0);
        a.time = Util.now();
        r.db.articles.add(a);
        r.ok("爆料成功");
        return null;
    }

    private Object articles(Req r, List<Article> list) {
        List<Object> out = new ArrayList<>();
        for (Article a : Util.page(Util.newestFirst(list, a -> a.time), r.page())) out.add(article(r.server, a));
        return out;
    }

    /** NewInfoBeanItem. */
    static Map<String, Object> article(StubServer sv, Article a) {
        return Util.obj("articleid", a.id, "click", a.clicks, "publish_time", Util.time(a.time), "thumbimg", sv.url(a.thumb),
                "title", a.title, "url", a.url.isEmpty() ? sv.url("/page/article/" + a.id) : sv.url(a.url),
                "resource", a.resource, "publishtime", Util.day(a.time));
    }

    /** BrandJoinBean: approved shops, paged; count = all of them. */
    Object brandgue(Req r) {
        List<Shop> all = Util.where(r.db.shops, s -> s.status == 1);
        List<Object> page = new ArrayList<>();
        for (Shop s : Util.page(all, r.page())) {
            page.add(Util.obj("store_id", String.valueOf(s.id), "name", s.name, "thumb", r.server.url(s.logo)));
        }
        return Util.obj("merchant", page, "count", String.valueOf(all.size()), "thumb", r.server.url(r.db.content.brandThumb));
    }

    /** MoneyOffBean: the shops running a full reduction now, each with its rules ("满X减Y", lowest threshold first). */
    Object promgoods(Req r) {
        long now = Util.now();
        List<Object> shops = new ArrayList<>();
        for (Shop s : Util.where(r.db.shops, x -> x.status == 1)) {
            List<FullReduction> rules = Util.where(r.db.fullReductions, f -> f.shopId == s.id && f.start <= now && (f.end == 0 || f.end >= now));
            if (rules.isEmpty()) continue;
            rules.sort(Comparator.comparing(f -> f.expression));
            List<String> texts = new ArrayList<>();
            for (FullReduction f : rules) texts.add("满" + f.expression.stripTrailingZeros().toPlainString() + "减" + f.money.stripTrailingZeros().toPlainString());
            shops.add(Util.obj("store_id", String.valueOf(s.id), "store_name", s.name, "thumb", r.server.url(s.logo),
                    "goodscount", String.valueOf(Util.count(r.db.onSale(), g -> g.shopId == s.id)), "promlist", texts));
        }
        return Util.obj("adcode", Util.obj("adid", "0", "thumbadcode", r.server.url(r.db.content.moneyOffThumb)), "storelist", shops,
                "share_url", r.server.url("/page/money_off_rule"), "promremark", r.db.content.moneyOffRemark);
    }

    Object answers(Req r) {
        List<Object> out = new ArrayList<>();
        for (Faq f : Util.page(r.db.faqs, r.page())) out.add(Util.obj("problem", f.problem, "answer", f.answer));
        return out;
    }

    // ---- web pages ----

    /**
     * The HTML of GET /page/PATH, or null: a seeded page by name (content.pages), or article/ID, goods/ID (detail),
     * store/ID (shop intro), invite/CODE (invite landing page).
     */
    static String page(StubServer sv, String path) {
        Db db = sv.db;
        String[] p = path.split("/");
        int id = p.length > 1 ? Util.toInt(p[1], 0) : 0;
        switch (p[0]) {
            case "article": {
                Article a = Util.first(db.articles, x -> x.id == id);
                if (a == null) return null;
                StringBuilder b = new StringBuilder("<h2>" + esc(a.title) + "</h2><p><small>" + esc(a.resource) + " "
                        + Util.day(a.time) + "</small></p>" + paragraphs(a.content));
                for (String img : a.images) b.append(img(sv, img));
                return html(a.title, b.toString());
            }
            case "goods": {
                Goods g = db.goods(id);
                if (g == null) return null;
                StringBuilder b = new StringBuilder("<h3>" + esc(g.name) + "</h3>" + paragraphs(g.remark));
                if (!g.origin.isEmpty()) b.append("<p>产地：").append(esc(g.origin)).append("</p>");
                for (String img : g.detailImages) b.append(img(sv, img));
                return html(g.name, b.toString());
            }
            case "store": {
                Shop s = db.shop(id);
                if (s == null) return null;
                StringBuilder b = new StringBuilder("<h3>" + esc(s.name) + "</h3>" + paragraphs(s.remark) + "<p>地址："
                        + esc(db.regionName(s.province, s.city, s.district) + " " + s.address) + "</p>");
                for (String img : s.images) b.append(img(sv, img));
                return html(s.name, b.toString());
            }
            case "invite": {
                User u = p.length > 1 ? Util.first(db.users, x -> x.inviteCode.equalsIgnoreCase(p[1])) : null;
                if (u == null) return null;
                String name = u.nickname.isEmpty() ? Util.hideMobile(u.mobile) : u.nickname;
                return html("邀请注册", "<h3>" + esc(name) + " 邀请您加入</h3><p>邀请码：<b>" + esc(u.inviteCode) + "</b></p>"
                        + "<p>下载应用并用手机号注册即可开始选购。</p>");
            }
            default: {
                String body = p.length == 1 ? db.content.pages.get(p[0]) : null;
                return body == null ? null : html("", body);
            }
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,"
                + "initial-scale=1\"><title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String paragraphs(String text) {
        StringBuilder b = new StringBuilder();
        for (String line : text.split("\n")) if (!line.trim().isEmpty()) b.append("<p>").append(esc(line.trim())).append("</p>");
        return b.toString();
    }

    private static String img(StubServer sv, String url) {
        return "<p><img style=\"max-width:100%\" src=\"" + esc(sv.url(url)) + "\"></p>";
    }

    static String esc(String s) {
        return Util.nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
