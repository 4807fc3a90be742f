/*
 * Gson fills the private fields by name, so each field must keep the name of its JSON key; there
 * are no setters, and the getters only return the fields.
 */
package com.quavonex.chazhijia.bean;

/**
 * "Mine" tab data: profile, counters, wallet balance and the order badges.
 */
public class UserInfo {

    /**
     * Renaming a field here makes Gson skip its key, which leaves a String null and a number or
     * flag at its default.
     */
    private String nickname;
    private boolean is_nickname;
    private String levelname;
    private String hidemobile;
    private String mobile;
    private String phone;
    private String photo;
    private String qq;
    /**
     * These counters and the wallet are kept as the Strings received; nothing here parses them.
     */
    private String collectcount;
    private String releasecount;
    private String couponcount;
    private String wallet;
    /**
     * Badge counts are ints, so a key that is absent from the JSON reads as 0.
     */
    private int waitpay;
    private int waitsend;
    private int waitreceive;
    private int waitccomment;
    private int aftersale;
    private int user_type;
    private boolean is_store;

    public String getNickname() {
        return nickname;
    }

    /**
     * Boolean getters keep the whole field name after "is", which gives isIs_nickname.
     */
    public boolean isIs_nickname() {
        return is_nickname;
    }

    public String getLevelname() {
        return levelname;
    }

    public String getHidemobile() {
        return hidemobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQq() {
        return qq;
    }

    public String getCollectcount() {
        return collectcount;
    }

    public String getReleasecount() {
        return releasecount;
    }

    public String getCouponcount() {
        return couponcount;
    }

    public String getWallet() {
        return wallet;
    }

    public int getWaitpay() {
        return waitpay;
    }

    public int getWaitsend() {
        return waitsend;
    }

    public int getWaitreceive() {
        return waitreceive;
    }

    public int getWaitccomment() {
        return waitccomment;
    }

    public int getAftersale() {
        return aftersale;
    }

    public int getUser_type() {
        return user_type;
    }

    public boolean isIs_store() {
        return is_store;
    }
}
