/*
 * Collects eight string fields with plain getters and setters: goodsid, goods_num, address_id,
 * coupon_id, user_note, action, act and item_id. Each field starts as an empty string instead of
 * null.
 */
package com.quavonex.chazhijia.bean;

public class SubmitOrderBean {

    /**
     * Because every field is initialised to "", a getter returns "" for a field never set. A
     * setter given null still stores null, so the default only covers untouched fields.
     */
    private String goodsid = "";
    /**
     * A count held as a String; nothing here checks that it is numeric or positive.
     */
    private String goods_num = "";
    private String address_id = "";
    private String coupon_id = "";
    private String user_note = "";
    private String action = "";
    private String act = "";
    private String item_id = "";

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }
}
