/*
 * Plain holder with getters and setters for three int flags (is_online, isthirdpay, is_paypwd),
 * six strings (ordersn, order_amount, user_money, mobile, countdown, typeid) and an Offline
 * object. No method here validates or converts anything. Amounts and the countdown stay strings,
 * and the flags stay raw ints.
 */
package com.quavonex.chazhijia.bean;

/**
 * 订单提交成功后准备支付的一些信息
 */
public class PayReadyBean {

    /**
     * The int flags default to 0 when never set, so an unset flag and an explicit 0 look the same.
     */
    private int is_online;
    private String ordersn;
    private String order_amount;
    private int isthirdpay;
    private String user_money;
    private int is_paypwd;
    private String mobile;
    /**
     * A string, so a caller timing anything from it must parse it first and handle a null or
     * non-numeric value.
     */
    private String countdown;
    /**
     * Stays null unless setOffline is called.
     */
    private Offline offline;

    private String typeid;

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public int getIsthirdpay() {
        return isthirdpay;
    }

    public void setIsthirdpay(int isthirdpay) {
        this.isthirdpay = isthirdpay;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getIs_paypwd() {
        return is_paypwd;
    }

    public void setIs_paypwd(int is_paypwd) {
        this.is_paypwd = is_paypwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public Offline getOffline() {
        return offline;
    }

    public void setOffline(Offline offline) {
        this.offline = offline;
    }
}
