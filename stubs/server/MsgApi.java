// Part of the stand-in for the app's backend (which can't be had): messages and chat sign-in (api.md §10).
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.Model.User;

public class MsgApi implements StubServer.Area {
    @Override
    public void routes(StubServer s) {
        s.route("/Api/member/message", this::unread);
        s.route("/Api/Api/createUserSig", this::userSig);
    }

    /** IsMessageBean {count}: the caller's unread messages. */
    Object unread(Req r) {
        User u = r.needUser();
        return Util.obj("count", Util.count(r.db.messages, m -> m.userId == u.id && !m.read && !m.deleted));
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
}
