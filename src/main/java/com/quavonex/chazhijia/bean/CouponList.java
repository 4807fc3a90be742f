/*
 * Describes one coupon as ten string fields plus the int isget, and implements Parcelable so it
 * can be rebuilt from a Parcel. ConfirmOrderBean relies on this when it parcels its coupon list.
 * writeToParcel and the Parcel constructor handle all eleven fields in the same order, with isget
 * as an int between the strings, and CREATOR wraps that constructor.
 */
package com.quavonex.chazhijia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponList implements Parcelable {

    private String id;
    private String money;
    private String condition;
    private String couponname;
    /**
     * A primitive, so it reads 0 rather than null when never set, and 0 cannot be told apart from
     * an explicit 0.
     */
    private int isget;
    private String term;
    private String useterm;
    private String use_scope;
    private String able;
    private String remark;
    /**
     * Kept apart from id; both are plain strings and nothing here relates one to the other.
     */
    private String coupon_id;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCouponname() {
        return couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public int getIsget() {
        return isget;
    }

    public void setIsget(int isget) {
        this.isget = isget;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getUseterm() {
        return useterm;
    }

    public void setUseterm(String useterm) {
        this.useterm = useterm;
    }

    public String getUse_scope() {
        return use_scope;
    }

    public void setUse_scope(String use_scope) {
        this.use_scope = use_scope;
    }

    public String getAble() {
        return able;
    }

    public void setAble(String able) {
        this.able = able;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.money);
        dest.writeString(this.condition);
        dest.writeString(this.couponname);
        // isget is the only value written with writeInt. It must be read with readInt at the same
        // position, or every following string would be misread.
        dest.writeInt(this.isget);
        dest.writeString(this.term);
        dest.writeString(this.useterm);
        dest.writeString(this.use_scope);
        dest.writeString(this.able);
        dest.writeString(this.remark);
        // coupon_id is written last and read last. New fields must be appended at the same
        // position on both sides.
        dest.writeString(this.coupon_id);
    }

    public CouponList() {
    }

    /**
     * Reads the eleven values in exactly the order writeToParcel wrote them.
     */
    protected CouponList(Parcel in) {
        this.id = in.readString();
        this.money = in.readString();
        this.condition = in.readString();
        this.couponname = in.readString();
        this.isget = in.readInt();
        this.term = in.readString();
        this.useterm = in.readString();
        this.use_scope = in.readString();
        this.able = in.readString();
        this.remark = in.readString();
        this.coupon_id = in.readString();
    }

    /**
     * ConfirmOrderBean passes this CREATOR to createTypedArrayList to rebuild its couponlist.
     */
    public static final Creator<CouponList> CREATOR = new Creator<CouponList>() {
        @Override
        public CouponList createFromParcel(Parcel source) {
            return new CouponList(source);
        }

        @Override
        public CouponList[] newArray(int size) {
            return new CouponList[size];
        }
    };
}
