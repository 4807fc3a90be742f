// Part of the stand-in for the app's backend (which can't be had): accounts (api.md §1): SMS, captcha, login, profile.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Model.AfterSale;
import server.Model.Category;
import server.Model.Order;
import server.Model.Shop;
import server.Model.Upload;
import server.Model.User;

/** SMS scenes: 1 register, 2 login, 3 reset password, 5 change phone (old), 6 change phone (new), 7 pay password, 8 bind. */
public class AccountApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/Currency/sendsms", this::sendsms);
        s.route("Api/Api/getvertifycode", this::captcha);
        s.route("/Api/Member/login", this::login);
        s.route("/Api/Member/code_login", this::codeLogin);
        s.route("/Api/Member/register", this::register);
        s.route("/Api/Member/forgetpwd", this::forgetpwd);
        s.route("/Api/Member/thirdlogin", this::thirdlogin);
        s.route("/Api/Member/bindreg", this::bindreg);
        s.route("/Api/Member/getmyuser", this::getmyuser);
        s.route("/Api/Member/getuserinfo", this::getuserinfo);
        s.route("/Api/Member/edituserinfo", this::edituserinfo);
        s.route("/Api/Member/attention", this::attention);
    }

    Object sendsms(Req r) {
        String mobile = mobile(r, "mobile");
        String scene = r.need("scene", "短信类型");
        User owner = r.db.userByMobile(mobile);
        switch (scene) {
            case "1":
                if (owner != null) throw ApiError.fail("该手机号已注册");
                break;
            case "2":
            case "3":
                if (owner == null) throw ApiError.fail("该手机号未注册");
                break;
            case "5":
            case "7":
                if (!r.needUser().mobile.equals(mobile)) throw ApiError.fail("手机号与当前账号不符");
                break;
            case "6":
                r.needUser();
                if (owner != null) throw ApiError.fail("该手机号已被使用");
                break;
            case "8":
                break;
            default:
                throw ApiError.fail("短信类型有误");
        }
        r.server.codes.send(mobile, scene, r.db.config.smsTtlSeconds);
        r.ok("验证码已发送");
        return null;
    }

    Object captcha(Req r) {
        String[] c = r.server.codes.newCaptcha();
        return Util.obj("code", c[1], "image", r.server.url("/captcha/" + c[0] + ".png"));
    }

    Object login(Req r) {
        User u = r.db.userByMobile(mobile(r, "mobile"));
        String pw = r.need("password", "密码");
        if (u == null) throw ApiError.fail("该手机号未注册");
        if (u.password.isEmpty()) throw ApiError.fail("尚未设置登录密码，请使用验证码登录");
        if (!u.password.equals(Util.sha(pw))) throw ApiError.fail("密码错误");
        return token(r, u, "登录成功");
    }

    Object codeLogin(Req r) {
        String mobile = mobile(r, "mobile");
        User u = r.db.userByMobile(mobile);
        if (u == null) throw ApiError.fail("该手机号未注册");
        code(r, mobile, "2", "smscode");
        return token(r, u, "登录成功");
    }

    Object register(Req r) {
        String mobile = mobile(r, "mobile");
        if (r.db.userByMobile(mobile) != null) throw ApiError.fail("该手机号已注册");
        int[] region = r.db.regionIds(r.str("province"), r.str("city"), r.str("district"));
        code(r, mobile, "1", "smscode");
        User u = newUser(r, mobile, region);
        return token(r, u, "注册成功");
    }

    Object forgetpwd(Req r) {
        String mobile = mobile(r, "mobile");
        User u = r.db.userByMobile(mobile);
        if (u == null) throw ApiError.fail("该手机号未注册");
        String pw = password(r.str("password"), r.has("rpassword") ? r.str("rpassword") : r.str("password"));
        code(r, mobile, "3", "smscode");
        u.password = pw;
        r.ok("密码已重置");
        return null;
    }

    Object thirdlogin(Req r) {
        String unionid = r.need("unionid", "unionid");
        User u = Util.first(r.db.users, x -> x.unionid.equals(unionid));
        if (u == null) throw new ApiError(ApiError.NOT_BOUND, "请先绑定手机号");
        return token(r, u, "登录成功");
    }

    Object bindreg(Req r) {
        String mobile = mobile(r, "mobile");
        String unionid = r.need("unionid", "unionid");
        if (Util.first(r.db.users, x -> x.unionid.equals(unionid)) != null) throw ApiError.fail("该微信已绑定其他手机号");
        User u = r.db.userByMobile(mobile);
        if (u != null && !u.unionid.isEmpty()) throw ApiError.fail("该手机号已绑定其他微信");
        int[] region = r.db.regionIds(r.str("province"), r.str("city"), r.str("district"));
        code(r, mobile, "8", "smscode");
        if (u == null) u = newUser(r, mobile, region);
        u.unionid = unionid;
        if (u.nickname.isEmpty()) u.nickname = r.str("nickname");
        if (u.photo.isEmpty()) u.photo = r.str("photo");
        return token(r, u, "绑定成功");
    }

    /** The profile page (UserInfoBean). The is_* flags are true when that thing is still to be set. */
    Object getmyuser(Req r) {
        User u = r.needUser();
        String area = r.db.regionName(u.province, u.city, u.district);
        return Util.obj("userid", String.valueOf(u.id), "nickname", u.nickname, "photo", r.server.url(u.photo),
                "mobile", u.mobile, "sex", sexName(u.sex), "is_sex", u.sex.isEmpty(), "area", area,
                "is_area", area.isEmpty(), "is_pwd", u.password.isEmpty(), "is_paypwd", u.payPassword.isEmpty(),
                "levelname", level(r, u), "user_type", u.userType);
    }

    /** The "mine" tab (UserInfo): counters computed from the user's stored data. */
    Object getuserinfo(Req r) {
        User u = r.needUser();
        Db db = r.db;
        long now = Util.now();
        List<Order> mine = Util.where(db.orders, o -> o.buyerId == u.id && !o.buyerDeleted);
        Shop shop = db.shopOf(u);
        return Util.obj("userid", String.valueOf(u.id), "nickname", u.nickname, "is_nickname", !u.nickname.isEmpty(),
                "levelname", level(r, u), "mobile", u.mobile, "hidemobile", Util.hideMobile(u.mobile),
                "phone", db.config.servicePhone, "qq", db.config.qq, "photo", r.server.url(u.photo),
                "collectcount", String.valueOf(Util.count(db.favourites, f -> f.userId == u.id)),
                "releasecount", String.valueOf(Util.count(db.supplyPosts, p -> p.userId == u.id)),
                "couponcount", String.valueOf(Util.count(db.userCoupons, c -> c.userId == u.id && c.state == 0
                        && couponLive(db, c.templateId, now))),
                "wallet", Util.money(u.usermoney),
                "waitpay", Util.count(mine, o -> o.status == Order.AWAIT_PAY),
                "waitsend", Util.count(mine, o -> o.status == Order.AWAIT_SHIP),
                "waitreceive", Util.count(mine, o -> o.status == Order.AWAIT_RECEIVE),
                "waitccomment", Util.count(mine, o -> o.status == Order.DONE),
                "aftersale", Util.count(db.afterSales, (AfterSale a) -> a.userId == u.id && !a.finished),
                "user_type", u.userType, "is_store", shop != null && shop.status == 1);
    }

    /** typeid 1 photo, 2 nickname, 3 sex, 4 region, 5 set password, 6 change password, 7 change phone, 8 pay password. */
    Object edituserinfo(Req r) {
        User u = r.needUser();
        String typeid = r.need("typeid", "typeid");
        switch (typeid) {
            case "1": {
                Upload f = r.file("photo");
                if (f == null || f.bytes.length == 0) throw ApiError.fail("请选择头像");
                u.photo = r.server.save(f);
                break;
            }
            case "2": {
                String name = r.need("nickname", "昵称");
                if (name.length() > 20) throw ApiError.fail("昵称不能超过20个字");
                u.nickname = name;
                break;
            }
            case "3": {
                String sex = r.str("sex");
                if (!sex.equals("1") && !sex.equals("2")) throw ApiError.fail("性别有误");
                u.sex = sex;
                break;
            }
            case "4": {
                if (u.province != 0) throw ApiError.fail("所在地区只能设置一次");
                int[] ids = r.db.regionIds(r.need("province_id", "省份"), r.str("city_id"), r.str("district_id"));
                u.province = ids[0];
                u.city = ids[1];
                u.district = ids[2];
                break;
            }
            case "5":
                if (!u.password.isEmpty()) throw ApiError.fail("已设置登录密码，请输入原密码修改");
                u.password = password(r.str("password"), r.str("rpassword"));
                break;
            case "6": {
                if (u.password.isEmpty() || !u.password.equals(Util.sha(r.str("oldpassword")))) {
                    throw ApiError.fail("原密码错误");
                }
                u.password = password(r.str("password"), r.str("rpassword"));
                break;
            }
            case "7": {
                if (!mobile(r, "mobile").equals(u.mobile)) throw ApiError.fail("原手机号与当前账号不符");
                String fresh = mobile(r, "newmobile");
                if (r.db.userByMobile(fresh) != null) throw ApiError.fail("新手机号已被使用");
                if (!r.server.codes.check(u.mobile, "5", r.str("smscode"))) throw ApiError.fail("原手机验证码错误或已过期");
                code(r, fresh, "6", "nsmscode");
                r.server.codes.use(u.mobile, "5");
                u.mobile = fresh;
                break;
            }
            case "8": {
                if (!mobile(r, "mobile").equals(u.mobile)) throw ApiError.fail("手机号与当前账号不符");
                String pw = password(r.str("password"), r.str("rpassword"));
                code(r, u.mobile, "7", "smscode");
                u.payPassword = pw;
                break;
            }
            default:
                throw ApiError.fail("typeid有误");
        }
        r.ok("修改成功");
        return null;
    }

    /** Saves the user's interests: cateid = CSV of interest category ids (replaces the earlier choice). */
    Object attention(Req r) {
        User u = r.needUser();
        List<Integer> ids = r.ids("cateid");
        if (ids.isEmpty()) throw ApiError.fail("请选择感兴趣的分类");
        List<Integer> keep = new ArrayList<>();
        for (int id : ids) {
            Category c = r.db.category(id);
            if (c == null || !c.kind.equals(Category.INTEREST)) throw ApiError.fail("分类不存在: " + id);
            if (!keep.contains(id)) keep.add(id);
        }
        u.interests = keep;
        r.ok("关注成功");
        return null;
    }

    // ---- helpers ----

    /** A phone field (plain or AES), checked to be a mainland mobile number. */
    static String mobile(Req r, String field) {
        String m = r.phone(field);
        if (m.isEmpty()) throw ApiError.fail("手机号不能为空");
        if (!Util.isMobile(m)) throw ApiError.fail("手机号格式不正确");
        return m;
    }

    /** Checks the SMS code in a field for (mobile, scene) and uses it up. */
    static void code(Req r, String mobile, String scene, String field) {
        if (!r.server.codes.check(mobile, scene, r.need(field, "验证码"))) throw ApiError.fail("验证码错误或已过期");
        r.server.codes.use(mobile, scene);
    }

    /** A new password and its repeat: 6 to 20 characters, the same; gives the stored hash. */
    static String password(String pw, String repeat) {
        if (pw.length() < 6 || pw.length() > 20) throw ApiError.fail("密码须为6-20位");
        if (!pw.equals(repeat)) throw ApiError.fail("两次输入的密码不一致");
        return Util.sha(pw);
    }

    private static Map<String, Object> token(Req r, User u, String message) {
        r.ok(message);
        return Util.obj("token", r.db.newToken(u), "is_setpwd", u.password.isEmpty() ? "0" : "1");
    }

    private static User newUser(Req r, String mobile, int[] region) {
        User u = new User();
        u.id = r.db.newId();
        u.mobile = mobile;
        u.province = region[0];
        u.city = region[1];
        u.district = region[2];
        u.inviteCode = Integer.toString(u.id, 36).toUpperCase();
        u.created = Util.now();
        r.db.users.add(u);
        r.db.message(u.id, "system", "欢迎注册", "欢迎加入！完善资料后即可开始选购。");
        return u;
    }

    static String level(Req r, User u) {
        List<String> levels = r.db.config.levels;
        return u.userType >= 0 && u.userType < levels.size() ? levels.get(u.userType) : "";
    }

    static String sexName(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    private static boolean couponLive(Db db, int templateId, long now) {
        Model.CouponTemplate t = Util.first(db.coupons, c -> c.id == templateId);
        return t != null && (t.end == 0 || t.end >= now);
    }
}
