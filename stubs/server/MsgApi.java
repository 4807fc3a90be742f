// Part of the stand-in for the app's backend (which can't be had): messages and chat sign-in (api.md §10).
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.Model.Message;
import server.Model.User;

public class MsgApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/member/message", this::unread);
        s.route("/Api/Api/createUserSig", this::userSig);
        s.route("/Api/Article/service", this::summary);
        s.route("/Api/Article/serdetail", this::serviceList);
        s.route("/Api/Article/servicedetail", this::systemList);
        s.route("/Api/Article/serdel", this::delete);
    }

    /** IsMessageBean {count}: the caller's unread messages. */
    Object unread(Req r) {
        User u = r.needUser();
        return Util.obj("count", r.db.unread(u.id));
    }

    /** {userAccount, userSig} for the chat service: the account is the user id, the sig an HMAC of it. */
    Object userSig(Req r) {
        User u = r.needUser();
        String account = String.valueOf(u.id);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(r.db.config.imSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.getEncoder().encodeToString(mac.doFinal(account.getBytes(StandardCharsets.UTF_8)));
            return Util.obj("userAccount", account, "userSig", sig);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- notices (service: buyer events, store: shop events, system: announcements); Db.notify adds them ----

    /** typeid of serdetail / serdel: 0 the buyer's service notices, 1 the shop's; serdel typeid 2 = system. */
    private static String channel(String typeid) {
        return typeid.equals("1") ? "store" : typeid.equals("2") ? "system" : "service";
    }

    private static List<Message> box(Req r, User u, String channel) {
        return Util.newestFirst(Util.where(r.db.messages, m -> m.userId == u.id && !m.deleted && m.channel.equals(channel)),
                m -> m.time);
    }

    /** NewsBean: latest notice and unread count per channel; system = latest announcement, message = its unread count. */
    Object summary(Req r) {
        User u = r.needUser();
        List<Message> svc = box(r, u, "service"), shop = box(r, u, "store"), sys = box(r, u, "system");
        return Util.obj("title", svc.isEmpty() ? "" : svc.get(0).title, "content", svc.isEmpty() ? "" : svc.get(0).content,
                "count", Util.count(svc, m -> !m.read), "store_title", shop.isEmpty() ? "" : shop.get(0).title,
                "store_content", shop.isEmpty() ? "" : shop.get(0).content, "store_count", Util.count(shop, m -> !m.read),
                "system", sys.isEmpty() ? "" : sys.get(0).title, "message", String.valueOf(Util.count(sys, m -> !m.read)));
    }

    Object serviceList(Req r) {
        return page(r, channel(r.str("typeid")));
    }

    Object systemList(Req r) {
        return page(r, "system");
    }

    /** A page of MessBean, newest first; the notices shown become read. */
    private static Object page(Req r, String channel) {
        User u = r.needUser();
        List<Object> out = new ArrayList<>();
        for (Message m : Util.page(box(r, u, channel), r.page())) {
            m.read = true;
            out.add(Util.obj("message_id", m.id, "title", m.title, "messagetitle", m.title, "message", m.content,
                    "messagecontent", m.content, "send_time", Util.time(m.time)));
        }
        return out;
    }

    /** Deletes the caller's notices in ids (CSV); with no ids, clears the whole channel of typeid (0/1/2). */
    Object delete(Req r) {
        User u = r.needUser();
        List<Integer> ids = r.ids("ids");
        int n = 0;
        for (Message m : ids.isEmpty() ? box(r, u, channel(r.str("typeid"))) : r.db.messages) {
            if (m.userId == u.id && !m.deleted && (ids.isEmpty() || ids.contains(m.id))) {
                m.deleted = true;
                n++;
            }
        }
        if (n == 0) throw ApiError.fail("没有可删除的消息");
        r.ok(ids.isEmpty() ? "已清空" : "删除成功");
        return null;
    }
}
