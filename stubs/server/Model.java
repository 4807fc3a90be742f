// Part of the stand-in for the app's backend (which can't be had): the data model (api.md §15), plain public fields.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The entities the stand-in keeps in memory. Times are epoch seconds; money is BigDecimal; ids are ints. */
public final class Model {
    private Model() {
    }

    /** Things the seed fixes once: service phone, QQ, member level names by user_type. */
    public static class Config {
        public String servicePhone = "";
        public String qq = "";
        public List<String> levels = new ArrayList<>();
        public int smsTtlSeconds = 600;
        public String imSecret = "stub-im-secret";
    }

    public static class User {
        public int id;
        public String mobile = "";
        public String password = "";     // SHA-256 hex, "" = not set (the seed gives it in plain text)
        public String payPassword = "";  // same
        public String nickname = "", photo = "", sex = "";  // sex "1" male, "2" female, "" not set
        public int province, city, district;
        public int userType;             // 0 ordinary; 1..3 certified purchaser kinds
        public String qq = "", unionid = "", inviteCode = "", aliAccount = "", aliName = "";
        public int invitedBy;
        public BigDecimal usermoney = BigDecimal.ZERO, frozenmoney = BigDecimal.ZERO;
        public List<Integer> interests = new ArrayList<>();
        public long created;
    }

    public static class Region {
        public int id, parent, level;    // level 1 province, 2 city, 3 district
        public String name = "";
    }

    public static class Category {
        public static final String GOODS = "goods", BUSINESS = "business", INTEREST = "interest";
        public int id, parent;           // parent 0 = top level
        public String name = "", thumb = "", kind = GOODS;
    }

    /** A named thing with an id: labels, carriers, supply-board categories. */
    public static class Named {
        public int id;
        public String name = "";
    }

    /** A shop; "brands" in the UI are shops. status: 0 applied, 1 approved, 2 rejected. */
    public static class Shop {
        public int id, ownerId, type, status;
        public String name = "", logo = "", address = "", remark = "";
        public List<Integer> cateIds = new ArrayList<>();
        public int province, city, district;
        public List<String> images = new ArrayList<>();
        public String accName = "", accBank = "", accNum = "";
        public String retConsignee = "", retMobile = "", retAddress = "";
        public int retProvince, retCity, retDistrict;
        public String businessName = "", businessNumber = "", idcard = "";
        public String licenseImg = "", businessImg = "", idcardImg = "", outdoorImg = "", indoorImg = "";
        public List<String> otherImg = new ArrayList<>();
        public long created;
    }

    /** A goods item. state: 1 on sale, 0 off shelf, 2 pending review, -1 deleted; shippingType 0 express. */
    public static class Goods {
        public int id, shopId, catId, shippingType, state = 1, salesSum;
        public String name = "", remark = "", brandName = "", origin = "";
        public BigDecimal price = BigDecimal.ZERO, shippingPrice = BigDecimal.ZERO;  // price = lowest SKU price
        public List<Integer> labelIds = new ArrayList<>();
        public List<String> images = new ArrayList<>(), detailImages = new ArrayList<>();
        public boolean recommend;
        public List<Spec> specs = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        public long created;
    }

    public static class Spec {
        public String name = "";
        public List<SpecValue> values = new ArrayList<>();
    }

    public static class SpecValue {
        public int id;
        public String name = "";
    }

    /** One spec combination; valueIds in spec order (empty for goods without specs). values: names, seed only. */
    public static class Sku {
        public int id, stock;
        public List<Integer> valueIds = new ArrayList<>();
        public List<String> values = new ArrayList<>();
        public BigDecimal price = BigDecimal.ZERO, hongPrice = BigDecimal.ZERO, tubePrice = BigDecimal.ZERO,
                volPrice = BigDecimal.ZERO;
    }

    /** A favourite goods (goodsId) or shop (shopId). */
    public static class Favourite {
        public int id, userId, goodsId, shopId;
        public long time;
    }

    public static class Review {
        public int id, recId, goodsId, userId;
        public double rank = 5;
        public String content = "";
        public List<String> images = new ArrayList<>();
        public boolean reported;
        public long time;
    }

    public static class Correction {
        public int id, userId, goodsId;
        public String type = "", remark = "";
        public long time;
        public int shopId;               // typeid 3/4: about a shop (goodsId 0)
    }

    public static class CartItem {
        public int id, userId, goodsId, skuId, num;
        public boolean selected = true;
    }

    public static class Address {
        public int id, userId, province, city, district;
        public String consignee = "", mobile = "", address = "";
        public boolean isDefault;
    }

    /** shopId 0 = a platform coupon. */
    public static class CouponTemplate {
        public int id, shopId;
        public String name = "", remark = "";
        public BigDecimal money = BigDecimal.ZERO, condition = BigDecimal.ZERO;
        public long start, end;
    }

    /** state: 0 unused, 1 used, 2 expired. */
    public static class UserCoupon {
        public int id, userId, templateId, state;
        public long time;
    }

    public static class Order {
        public static final int AWAIT_PAY = 1, AWAIT_SHIP = 2, AWAIT_RECEIVE = 3, DONE = 4, REVIEWED = 5,
                EXPIRED = 7, CANCELLED = 8;
        public String sn = "";
        public int buyerId, shopId, couponId, status = AWAIT_PAY, payType = -1, carrierId, source = 1;
        public String consignee = "", mobile = "", address = "", userNote = "", cancelReason = "", invoiceNo = "";
        public BigDecimal goodsPrice = BigDecimal.ZERO, shippingPrice = BigDecimal.ZERO, couponPrice = BigDecimal.ZERO,
                promPrice = BigDecimal.ZERO, amount = BigDecimal.ZERO;
        public long addTime, payTime, shipTime, confirmTime, cancelTime;
        public boolean remind, buyerDeleted;
        public List<String> vouchers = new ArrayList<>();
        public List<OrderItem> items = new ArrayList<>();
        // orders, payment, after-sale (second server helper): id, buyer's cancel request, refunds so far, event log
        public int id;
        public boolean cancelRequested;
        public BigDecimal refunded = BigDecimal.ZERO;
        public List<Event> events = new ArrayList<>();
    }

    public static class OrderItem {
        public int recId, goodsId, skuId, num;
        public String name = "", spec = "", thumb = "";
        public BigDecimal price = BigDecimal.ZERO;
        public boolean reviewed;
    }

    public static class Payment {
        public int id, type;
        public String orderSn = "", state = "";
        public BigDecimal amount = BigDecimal.ZERO;
        public long time;
    }

    /** A ledger line of a user (userId) or a shop (shopId); symbol "+" or "-". */
    public static class Ledger {
        public int id, userId, shopId;
        public BigDecimal money = BigDecimal.ZERO;
        public String symbol = "+", desc = "";
        public long time;
    }

    public static class Withdrawal {
        public int id, userId, state;
        public BigDecimal money = BigDecimal.ZERO;
        public String account = "", name = "";
        public long time;
    }

    /** type 0 refund, 1 return and refund, 2 exchange; finished = closed either way. */
    public static class AfterSale {
        public int rid, recId, userId, shopId, type, state;
        public String sn = "", orderSn = "", reason = "", consignee = "", mobile = "", remark = "";
        public List<String> images = new ArrayList<>();
        public List<String> timeline = new ArrayList<>();
        public boolean finished;
        public long time;
        // second server helper: quantity, buyer's return leg and the shop's replacement leg, hidden flags, event log
        public int num;
        public Shipment back, reship;
        public boolean userDeleted, storeDeleted;
        public List<Event> events = new ArrayList<>();
    }

    public static class FullReduction {
        public int id, shopId;
        public BigDecimal expression = BigDecimal.ZERO, money = BigDecimal.ZERO;
        public long start, end;
    }

    public static class PromoOrder {
        public int id, shopId, goodsId, slotId;
        public String sn = "", day = "", start = "", end = "";
        public BigDecimal price = BigDecimal.ZERO;
        public boolean paid;
        public long time, payTime;  // second server helper
    }

    /** An article (news, guide, or a user's disclosure: authorId set). status 1 shown, 0 pending. */
    public static class Article {
        public int id, catId, clicks, authorId, status = 1;
        public String title = "", thumb = "", url = "", content = "", resource = "";
        public List<String> images = new ArrayList<>();
        public long time;
    }

    public static class ArticleCat {
        public int id;
        public String name = "", thumb = "";
        public boolean hotspot, disclose;  // shown as a hot-news tab / takes users' tips
    }

    public static class Faq {
        public String problem = "", answer = "";
    }

    /** channel: "service" (buyer), "store" (shop service), "system". */
    public static class Message {
        public int id, userId;
        public String channel = "system", title = "", content = "";
        public boolean read, deleted;
        public long time;
    }

    /** A home banner/ad. type "3" web page, "4" goods (link = goods id), "5" shop (link = shop id). */
    public static class Banner {
        public int id;
        public String name = "", thumb = "", type = "3", link = "";
    }

    /** A home icon. adtype "1" column (adurl = column id), "2" category (lowerLevel), "3" web, "4" goods, "5" shop. */
    public static class Icon {
        public int id;
        public String name = "", thumb = "", adtype = "1", adurl = "", typeid = "", lowerLevel = "0";
    }

    public static class HomeActivity {
        public int id;
        public String name = "", imgurl = "", remark = "", typeid = "";
    }

    public static class Column {
        public int id;
        public String name = "";
        public List<Integer> goodsIds = new ArrayList<>();
    }

    /** The home page's seeded content. */
    public static class Home {
        public List<Banner> banners = new ArrayList<>();
        public List<Icon> icons = new ArrayList<>();
        public List<HomeActivity> activities = new ArrayList<>();
        public List<String> headlines = new ArrayList<>();
        public List<Column> columns = new ArrayList<>();
    }

    public static class GoodsVisit {
        public int userId, goodsId;
        public long time;
    }

    /** typeid 0 supply, 1 demand. */
    public static class SupplyPost {
        public int id, userId, typeid, catId;
        public String goodsName = "", num = "", unit = "", contact = "", content = "";
        public List<String> images = new ArrayList<>();
        public long time;
    }

    /** A "major purchaser" certification; audit -1 draft (not submitted), 0 pending, 1 passed, 2 refused. */
    public static class Certification {
        public int id, userId, userType, audit, province, city, district;
        public String businessName = "", businessNumber = "", address = "";
        public String businessImg = "", outdoorImg = "", indoorImg = "";
        public List<Integer> cateIds = new ArrayList<>();
    }

    /** A file someone uploaded, served at /uploads/name. */
    public static class Upload {
        public String name = "", type = "application/octet-stream", original = "";
        public byte[] bytes = new byte[0];
    }

    // ---- content, catalogue, buyer and member areas (api.md §2, §3, §6, §7, §9 onboarding, §10-§12) ----

    /** An ad on a category page (goods/brand adlist); type and link as in {@link Banner}. */
    public static class CatAd extends Banner {
        public int catId;
    }

    /** Money an inviter earned because an invited user (invitedBy = inviterId) joined or bought. */
    public static class InviteReward {
        public int inviterId, userId;
        public BigDecimal money = BigDecimal.ZERO;
        public long time;
    }

    /** Seeded content: plain HTML bodies of the app's web pages (GET /page/NAME), the brand-join header image. */
    public static class Content {
        public java.util.Map<String, String> pages = new java.util.LinkedHashMap<>();
        public String brandThumb = "", moneyOffThumb = "", moneyOffRemark = "";
    }

    // ---- orders, payment, after-sale, shop promotions (second server helper) ----

    /** Something that happened to an order or after-sale; step names an after-sale progress step ("" = none). */
    public static class Event {
        public long time;
        public String text = "", step = "";
    }

    /** One leg of an after-sale: the buyer's return or the shop's replacement. */
    public static class Shipment {
        public int carrierId;
        public String invoiceNo = "", remark = "";
        public List<String> images = new ArrayList<>();
        public List<Event> events = new ArrayList<>();
    }

    /** A paid promotion position a shop can buy for a goods item; price is per day. */
    public static class PromoSlot {
        public int id;
        public String name = "";
        public BigDecimal price = BigDecimal.ZERO;
    }

    /** A platform activity shops may enter goods in, with special SKU prices. */
    public static class PlatformActivity {
        public int id;
        public String name = "";
        public long start, end;
    }

    /** A goods item entered in a platform activity: SKU id -> activity price. */
    public static class Enrollment {
        public int id, activityId, shopId, goodsId;
        public java.util.Map<Integer, BigDecimal> prices = new java.util.LinkedHashMap<>();
        public long time;
    }
}
