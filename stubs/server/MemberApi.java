// Part of the stand-in for the app's backend (which can't be had): invites, supply board, certification, store application.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Model.*;

/**
 * api.md §11 invites, §12 supply / demand posts, and the §9 onboarding forms: the "major purchaser" certification
 * (Certification, audit -1 while a draft) and the store application (a draft Shop in Db.storeDrafts until submitted,
 * then a Shop with status 0). Both forms save field by field and are submitted for a review nobody performs here.
 * Licence / ID-card "recognition" answers what the user typed into these forms, never anything read from the picture.
 */
public class MemberApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Member/invite", this::invite);
        s.route("/Api/Member/invite_reward", this::inviteRewards);
        s.route("/Api/member/supplycate", this::supplyCats);
        s.route("/Api/Member/supply", this::supplyList);
        s.route("/Api/Member/supdetail", this::supplyDetail);
        s.route("/Api/Member/supinsert", this::supplySave);
        s.route("/Api/Member/supplydel", this::supplyDelete);
        s.route("/Api/Member/buyershow", this::buyerShow);
        s.route("/Api/Member/buyerset", this::buyerSet);
        s.route("/Api/Member/attestbuyer", this::buyerSubmit);
        s.route("Api/Currency/getbusinessinfo", this::licenceInfo);
        s.route("Api/Currency/getidcard", this::idcardInfo);
        s.route("/Api/Member/settlestoreshow", this::storeShow);
        s.route("/Api/Member/storeset", this::storeSet);
        s.route("/Api/Member/settlestore", this::storeSubmit);
    }

    // ---- invites ----

    private static BigDecimal rewards(Db db, int inviter, int user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (InviteReward x : db.inviteRewards) if (x.inviterId == inviter && (user == 0 || x.userId == user)) sum = sum.add(x.money);
        return sum;
    }

    /** InviteBean: the invite page URL, how many joined with it (a number), the rewards earned. */
    Object invite(Req r) {
        User u = r.needUser();
        return Util.obj("inviteurl", r.server.url("/page/invite/" + u.inviteCode),
                "usercount", Util.count(r.db.users, x -> x.invitedBy == u.id), "accountmoney", Util.money(rewards(r.db, u.id, 0)));
    }

    /** InviteListBean: the invited users, newest first, each with the rewards they brought. */
    Object inviteRewards(Req r) {
        User u = r.needUser();
        List<User> all = Util.newestFirst(Util.where(r.db.users, x -> x.invitedBy == u.id), x -> x.created);
        List<Object> list = new ArrayList<>();
        for (User x : Util.page(all, r.page())) {
            long last = x.created;
            for (InviteReward w : r.db.inviteRewards) if (w.inviterId == u.id && w.userId == x.id) last = Math.max(last, w.time);
            list.add(Util.obj("nickname", x.nickname, "mobile", Util.hideMobile(x.mobile), "photo", r.server.url(x.photo),
                    "usermoney", Util.money(rewards(r.db, u.id, x.id)), "changetime", Util.time(last)));
        }
        return Util.obj("usercount", String.valueOf(all.size()), "accountmoney", Util.money(rewards(r.db, u.id, 0)), "list", list);
    }

    // ---- supply / demand board ----

    Object supplyCats(Req r) {
        List<Object> out = new ArrayList<>();
        for (Named c : r.db.supplyCats) out.add(Util.obj("id", c.id, "name", c.name));
        return out;
    }

    /** TypeListContent: posts of typeid in catid (0 = all), the public market with supply=supply, else mine. */
    Object supplyList(Req r) {
        boolean market = r.str("supply").equals("supply");
        User me = market ? r.user() : r.needUser();
        int type = r.integer("typeid", 0), cat = r.integer("catid", 0);
        List<SupplyPost> scope = Util.where(r.db.supplyPosts, p -> market || p.userId == me.id);
        List<Object> rows = new ArrayList<>();
        for (SupplyPost p : Util.page(Util.newestFirst(Util.where(scope, p -> p.typeid == type && (cat == 0 || p.catId == cat)),
                p -> p.time), r.page())) {
            User w = r.db.user(p.userId);
            rows.add(Util.obj("id", p.id, "goodsname", p.goodsName, "goodsnum", Util.toInt(p.num, 0), "unit", p.unit,
                    "nickname", w == null ? "" : w.nickname.isEmpty() ? Util.hideMobile(w.mobile) : w.nickname,
                    "photo", w == null ? "" : r.server.url(w.photo), "addtime", Util.time(p.time)));
        }
        return Util.obj("supply", rows, "supplycount", Util.count(scope, p -> p.typeid == 0),
                "supplycounts", Util.count(scope, p -> p.typeid == 1));
    }

    private static SupplyPost post(Req r) {
        int id = Util.toInt(r.need("id", "信息"), 0);
        SupplyPost p = Util.first(r.db.supplyPosts, x -> x.id == id);
        if (p == null) throw ApiError.fail("信息不存在");
        return p;
    }

    Object supplyDetail(Req r) {
        SupplyPost p = post(r);
        Named cat = Util.first(r.db.supplyCats, c -> c.id == p.catId);
        List<String> imgs = new ArrayList<>();
        for (String i : p.images) imgs.add(r.server.url(i));
        return Util.obj("id", p.id, "typeid", p.typeid, "cat_id", p.catId, "name", cat == null ? "" : cat.name,
                "goodsname", p.goodsName, "goodssum", Util.toInt(p.num, 0), "unit", p.unit, "contactnumber", p.contact,
                "content", p.content, "image", imgs);
    }

    /** A new post, or with id an edit of mine; thumb[] pictures replace the old ones when sent. */
    Object supplySave(Req r) {
        User u = r.needUser();
        SupplyPost p = r.integer("id", 0) > 0 ? post(r) : new SupplyPost();
        if (p.id != 0 && p.userId != u.id) throw ApiError.fail("只能修改自己发布的信息");
        String type = r.need("typeid", "信息类型");
        if (!type.equals("0") && !type.equals("1")) throw ApiError.fail("信息类型有误");
        int cat = Util.toInt(r.need("cat_id", "分类"), 0);
        if (Util.first(r.db.supplyCats, c -> c.id == cat) == null) throw ApiError.fail("分类不存在");
        String name = r.need("goods_name", "商品名称");
        int num = Util.toInt(r.need("goods_num", "数量"), 0);
        if (num <= 0) throw ApiError.fail("数量须为正整数");
        String unit = r.need("unit", "单位");
        String contact = AccountApi.mobile(r, "contact_number");
        List<String> imgs = r.saveFiles("thumb");
        if (p.id == 0) {
            p.id = r.db.newId();
            p.userId = u.id;
            p.time = Util.now();
            r.db.supplyPosts.add(p);
        }
        p.typeid = Integer.parseInt(type);
        p.catId = cat;
        p.goodsName = name;
        p.num = String.valueOf(num);
        p.unit = unit;
        p.contact = contact;
        p.content = r.str("content");
        if (!imgs.isEmpty()) p.images = imgs;
        r.ok("发布成功");
        return null;
    }

    Object supplyDelete(Req r) {
        User u = r.needUser();
        SupplyPost p = post(r);
        if (p.userId != u.id) throw ApiError.fail("只能删除自己发布的信息");
        r.db.supplyPosts.remove(p);
        r.ok("删除成功");
        return null;
    }

    // ---- onboarding: shared ----

    private static String csv(List<Integer> ids) {
        List<String> s = new ArrayList<>();
        for (int i : ids) s.add(String.valueOf(i));
        return String.join(",", s);
    }

    private static String catNames(Db db, List<Integer> ids) {
        List<String> s = new ArrayList<>();
        for (int i : ids) if (db.category(i) != null) s.add(db.category(i).name);
        return String.join(",", s);
    }

    private static String id(int v) {
        return v == 0 ? "" : String.valueOf(v);
    }

    private static String name(Db db, int region) {
        Region x = db.region(region);
        return x == null ? "" : x.name;
    }

    /** Business category ids (CSV), each an existing business sub-category. */
    private static List<Integer> businessCats(Req r, String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String s : csv.split("[,\\s]+")) {
            if (s.isEmpty()) continue;
            Category c = r.db.category(Util.toInt(s, 0));
            if (c == null || !c.kind.equals(Category.BUSINESS) || c.parent == 0) throw ApiError.fail("经营类目有误");
            if (!ids.contains(c.id)) ids.add(c.id);
        }
        return ids;
    }

    /** One region level (1 province, 2 city, 3 district) from a field; 0 when empty. */
    private static int region(Req r, String value, int level) {
        int v = Util.toInt(value, 0);
        if (v != 0 && (r.db.region(v) == null || r.db.region(v).level != level)) throw ApiError.fail("地区选择有误");
        return v;
    }

    /** Remembers what the user typed for the recognition answers. */
    private static void typed(Req r, User u, String column, String value) {
        r.db.entered.computeIfAbsent(u.id, k -> new HashMap<>()).put(column, value);
    }

    /** The saved URL of the file sent as value (or value[]), or null when no file came. */
    private static String fileValue(Req r) {
        List<String> urls = r.saveFiles("value");
        return urls.isEmpty() ? null : urls.get(0);
    }

    /** A text field of a submit: what was sent, else the draft's value; fails when both are empty. */
    private static String field(Req r, String name, String draft, String label) {
        String v = r.has(name) ? r.str(name) : Util.nz(draft);
        if (v.isEmpty()) throw ApiError.fail(label + "不能为空");
        return v;
    }

    /** A picture of a submit: the file sent, else the draft's; fails when required and neither is there. */
    private static String picture(Req r, String name, String draft, String label, boolean required) {
        List<String> urls = r.saveFiles(name);
        String v = urls.isEmpty() ? Util.nz(draft) : urls.get(0);
        if (required && v.isEmpty()) throw ApiError.fail("请上传" + label);
        return v;
    }

    /** GetInfoBean from what the user typed into the forms, plus the URL of the picture sent. */
    private static Object recognised(Req r, String file) {
        User u = r.needUser();
        List<String> urls = r.saveFiles(file);
        if (urls.isEmpty()) throw ApiError.fail("请上传图片");
        Map<String, String> t = r.db.entered.getOrDefault(u.id, new HashMap<>());
        r.ok(t.isEmpty() ? "未识别到信息，请手动填写" : "识别成功");
        return Util.obj("name", t.getOrDefault("business_name", ""), "regnum", t.getOrDefault("business_number", ""),
                "address", t.getOrDefault("address", ""), "idcard", t.getOrDefault("idcard", ""),
                "business_img", file.equals("business_img") ? urls.get(0) : "", "idcard_img", file.equals("idcard_img") ? urls.get(0) : "");
    }

    Object licenceInfo(Req r) {
        return recognised(r, "business_img");
    }

    Object idcardInfo(Req r) {
        return recognised(r, "idcard_img");
    }

    // ---- onboarding: major purchaser certification ----

    private static Certification certification(Db db, User u) {
        return Util.first(db.certifications, c -> c.userId == u.id);
    }

    /** BuyershowBean: the caller's certification or draft; buyer_status 1 once submitted. */
    Object buyerShow(Req r) {
        User u = r.needUser();
        Certification c = certification(r.db, u);
        if (c == null) {
            c = new Certification();
            c.audit = -1;
            c.userType = u.userType;
        }
        return Util.obj("id", c.id, "audit", c.audit, "buyer_status", c.audit >= 0 ? 1 : 0, "user_type", c.userType,
                "business_name", c.businessName, "business_number", c.businessNumber, "business_img", r.server.url(c.businessImg),
                "indoor_img", r.server.url(c.indoorImg), "outdoor_img", r.server.url(c.outdoorImg), "address", c.address,
                "province", id(c.province), "city", id(c.city), "district", id(c.district),
                "region_name", r.db.regionName(c.province, c.city, c.district), "cate_ids", csv(c.cateIds),
                "cat_name", catNames(r.db, c.cateIds));
    }

    /** One draft field: column + value (text), or column + value file for business_img, outdoor_img, indoor_img. */
    Object buyerSet(Req r) {
        User u = r.needUser();
        Certification c = certification(r.db, u);
        if (c != null && c.audit == 0) throw ApiError.fail("认证审核中，暂不能修改");
        if (c == null) {
            c = new Certification();
            c.id = r.db.newId();
            c.userId = u.id;
            c.audit = -1;
            c.userType = Math.max(1, u.userType);
            r.db.certifications.add(c);
        }
        String col = r.need("column", "字段"), v = r.str("value"), file = fileValue(r);
        switch (col) {
            case "business_name": c.businessName = v; typed(r, u, col, v); break;
            case "business_number": c.businessNumber = v; typed(r, u, col, v); break;
            case "address": c.address = v; typed(r, u, col, v); break;
            case "user_type":
                if (!v.matches("[123]")) throw ApiError.fail("采购商类型有误");
                c.userType = Integer.parseInt(v);
                break;
            case "cateid": c.cateIds = businessCats(r, v); break;
            case "province": c.province = region(r, v, 1); break;
            case "city": c.city = region(r, v, 2); break;
            case "district": c.district = region(r, v, 3); break;
            case "business_img": case "outdoor_img": case "indoor_img":
                if (file == null) throw ApiError.fail("请上传图片");
                if (col.equals("business_img")) c.businessImg = file;
                else if (col.equals("outdoor_img")) c.outdoorImg = file;
                else c.indoorImg = file;
                break;
            default:
                throw ApiError.fail("字段有误: " + col);
        }
        r.ok("已保存");
        return null;
    }

    /** Submits the certification (fields sent, else the draft's); it then waits for the platform's review. */
    Object buyerSubmit(Req r) {
        User u = r.needUser();
        Certification old = certification(r.db, u);
        if (old != null && old.audit == 0) throw ApiError.fail("认证审核中，请耐心等待");
        Certification d = old == null ? new Certification() : old;
        String type = field(r, "user_type", d.userType > 0 ? String.valueOf(d.userType) : "", "采购商类型");
        if (!type.matches("[123]")) throw ApiError.fail("请选择采购商类型");
        String name = field(r, "business_name", d.businessName, "营业执照名称");
        String number = field(r, "business_number", d.businessNumber, "注册号");
        String address = field(r, "address", d.address, "注册地址");
        int[] region = r.db.regionIds(field(r, "province", id(d.province), "所在地区"), r.has("city") ? r.str("city") : id(d.city),
                r.has("district") ? r.str("district") : id(d.district));
        List<Integer> cats = businessCats(r, field(r, "cateid", csv(d.cateIds), "经营类目"));
        String business = picture(r, "business_img", d.businessImg, "营业执照", true);
        String outdoor = picture(r, "outdoor_img", d.outdoorImg, "门头照", true);
        String indoor = picture(r, "indoor_img", d.indoorImg, "店内照", false);
        if (old == null) {
            d.id = r.db.newId();
            d.userId = u.id;
            r.db.certifications.add(d);
        }
        d.userType = Integer.parseInt(type);
        d.businessName = name;
        d.businessNumber = number;
        d.address = address;
        d.province = region[0];
        d.city = region[1];
        d.district = region[2];
        d.cateIds = cats;
        d.businessImg = business;
        d.outdoorImg = outdoor;
        d.indoorImg = indoor;
        d.audit = 0;
        typed(r, u, "business_name", name);
        typed(r, u, "business_number", number);
        typed(r, u, "address", address);
        r.db.notify(u.id, "service", "认证申请已提交", "您的大采购商认证申请已提交，平台将尽快审核。");
        r.ok("提交成功，请等待审核");
        return null;
    }

    // ---- onboarding: store application ----

    /** The caller's application: their shop when rejected (status 2) or under way, else the draft (null if none). */
    private static Shop application(Db db, User u) {
        Shop s = db.shopOf(u);
        return s != null ? s : Util.first(db.storeDrafts, x -> x.ownerId == u.id);
    }

    /** BusinessInBean: the application (status -1 while a draft, then 0 in review, 1 approved, 2 refused). */
    Object storeShow(Req r) {
        User u = r.needUser();
        Shop s = application(r.db, u);
        boolean draft = s == null || r.db.storeDrafts.contains(s);
        if (s == null) s = new Shop();
        List<String> other = new ArrayList<>();
        for (String i : s.otherImg) other.add(r.server.url(i));
        StubServer sv = r.server;
        return Util.obj("id", draft ? 0 : s.id, "status", draft ? -1 : s.status, "store_type", s.type, "store_name", s.name,
                "business_name", s.businessName, "business_number", s.businessNumber, "address", s.address,
                "province", id(s.province), "city", id(s.city), "district", id(s.district), "province_name", name(r.db, s.province),
                "city_name", name(r.db, s.city), "district_name", name(r.db, s.district), "cate_ids", csv(s.cateIds),
                "cate_name", catNames(r.db, s.cateIds), "idcard", s.idcard, "idcard_img", sv.url(s.idcardImg),
                "business_img", sv.url(s.businessImg), "license_img", sv.url(s.licenseImg), "outdoor_img", sv.url(s.outdoorImg),
                "indoor_img", sv.url(s.indoorImg), "other_img", other);
    }

    private static Shop editable(Req r, User u) {
        Shop s = application(r.db, u);
        if (s != null && (s.status == 1 && !r.db.storeDrafts.contains(s))) throw ApiError.fail("店铺已开通");
        if (s != null && s.status == 0 && !r.db.storeDrafts.contains(s)) throw ApiError.fail("入驻申请审核中，暂不能修改");
        if (s == null) {
            s = new Shop();
            s.ownerId = u.id;
            s.status = -1;
            r.db.storeDrafts.add(s);
        }
        return s;
    }

    /** One application field: column + value, column + value file, or column + value[] files (other_img). */
    Object storeSet(Req r) {
        User u = r.needUser();
        Shop s = editable(r, u);
        String col = r.need("column", "字段"), v = r.str("value");
        List<String> files = r.saveFiles("value");
        String file = files.isEmpty() ? null : files.get(0);
        switch (col) {
            case "store_name": s.name = v; break;
            case "business_name": case "business_number": case "address": case "idcard":
                if (col.equals("business_name")) s.businessName = v;
                else if (col.equals("business_number")) s.businessNumber = v;
                else if (col.equals("address")) s.address = v;
                else s.idcard = v;
                typed(r, u, col, v);
                break;
            case "store_type":
                if (!v.matches("[012]")) throw ApiError.fail("商家类型有误");
                s.type = Integer.parseInt(v);
                break;
            case "cateid": s.cateIds = businessCats(r, v); break;
            case "province": s.province = region(r, v, 1); break;
            case "city": s.city = region(r, v, 2); break;
            case "district": s.district = region(r, v, 3); break;
            case "other_img": s.otherImg = files; break;
            case "business_img": case "idcard_img": case "license_img": case "outdoor_img": case "indoor_img":
                if (file == null) throw ApiError.fail("请上传图片");
                if (col.equals("business_img")) s.businessImg = file;
                else if (col.equals("idcard_img")) s.idcardImg = file;
                else if (col.equals("license_img")) s.licenseImg = file;
                else if (col.equals("outdoor_img")) s.outdoorImg = file;
                else s.indoorImg = file;
                break;
            default:
                throw ApiError.fail("字段有误: " + col);
        }
        r.ok("已保存");
        return null;
    }

    /** Submits the application (fields sent, else the draft's): the shop exists with status 0 until reviewed. */
    Object storeSubmit(Req r) {
        User u = r.needUser();
        Shop s = editable(r, u);
        String type = field(r, "store_type", String.valueOf(Math.max(0, s.type)), "商家类型");
        if (!type.matches("[012]")) throw ApiError.fail("商家类型有误");
        String name = field(r, "store_name", s.name, "店铺名称");
        if (Util.first(r.db.shops, x -> x != s && x.name.equals(name)) != null) throw ApiError.fail("店铺名称已被使用");
        String bizName = field(r, "business_name", s.businessName, "营业执照名称");
        String bizNumber = field(r, "business_number", s.businessNumber, "注册号");
        String address = field(r, "address", s.address, "详细地址");
        String idcard = field(r, "idcard", s.idcard, "身份证号");
        int[] region = r.db.regionIds(field(r, "province", id(s.province), "所在地区"), r.has("city") ? r.str("city") : id(s.city),
                r.has("district") ? r.str("district") : id(s.district));
        List<Integer> cats = businessCats(r, field(r, "cateid", csv(s.cateIds), "经营类目"));
        String license = type.equals("2") ? s.licenseImg : picture(r, "license_img", s.licenseImg, "营业执照副本照片", true);
        String business = picture(r, "business_img", s.businessImg, "营业执照照片", true);
        String idcardImg = picture(r, "idcard_img", s.idcardImg, "身份证照片", true);
        String outdoor = picture(r, "outdoor_img", s.outdoorImg, "店外照", false);
        String indoor = picture(r, "indoor_img", s.indoorImg, "店内照", false);
        List<String> other = r.saveFiles("other_img");
        s.type = Integer.parseInt(type);
        s.name = name;
        s.businessName = bizName;
        s.businessNumber = bizNumber;
        s.address = address;
        s.idcard = idcard;
        s.province = region[0];
        s.city = region[1];
        s.district = region[2];
        s.cateIds = cats;
        s.licenseImg = license;
        s.businessImg = business;
        s.idcardImg = idcardImg;
        s.outdoorImg = outdoor;
        s.indoorImg = indoor;
        if (!other.isEmpty()) s.otherImg = other;
        s.status = 0;
        typed(r, u, "business_name", bizName);
        typed(r, u, "business_number", bizNumber);
        typed(r, u, "address", address);
        typed(r, u, "idcard", idcard);
        if (r.db.storeDrafts.remove(s)) {
            s.id = r.db.newId();
            s.created = Util.now();
            r.db.shops.add(s);
        }
        r.db.notify(u.id, "service", "入驻申请已提交", "您的店铺「" + name + "」入驻申请已提交，平台将尽快审核。");
        r.ok("提交成功，请等待审核");
        return null;
    }
}
