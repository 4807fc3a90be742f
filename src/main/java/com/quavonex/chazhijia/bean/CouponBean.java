/*
 * Pairs a count, kept as a String rather than a number, with a list of CouponList entries; either
 * may be null if never set.
 */
package com.quavonex.chazhijia.bean;

import java.util.List;

/**
 * 可领取的优惠券列表
 */
public class CouponBean {

    private String count;
    private List<CouponList> coupon;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<CouponList> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponList> coupon) {
        this.coupon = coupon;
    }


}
