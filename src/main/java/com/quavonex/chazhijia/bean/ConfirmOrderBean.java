/*
 * Holds an order confirmation: an ordersn string, a list of CartStoreList entries, a list of
 * CouponList entries, a Pricearr of totals and an AddressBean. It implements Parcelable for the
 * whole tree, so it can be written to an Android Parcel and rebuilt from one. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order,
 * handing each nested value to its own type's CREATOR. The nested classes follow the same
 * write-then-read-in-order pattern, so a change to one side must be mirrored on the other.
 */
package com.quavonex.chazhijia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfirmOrderBean implements Parcelable {

    private String ordersn;
    /**
     * Each entry carries one store's fees, note and goods list. A list left null is written with a
     * size of -1 and comes back as null, not as an empty list.
     */
    private List<CartStoreList> cartstorelist;
    private List<CouponList> couponlist;
    /**
     * Nested as a Parcelable object rather than flattened, so its seven strings travel through
     * Pricearr's own writeToParcel.
     */
    private Pricearr pricearr;
    private AddressBean address;

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public List<CartStoreList> getCartstorelist() {
        return cartstorelist;
    }

    public void setCartstorelist(List<CartStoreList> cartstorelist) {
        this.cartstorelist = cartstorelist;
    }

    public List<CouponList> getCouponlist() {
        return couponlist;
    }

    public void setCouponlist(List<CouponList> couponlist) {
        this.couponlist = couponlist;
    }

    public Pricearr getPricearr() {
        return pricearr;
    }

    public void setPricearr(Pricearr pricearr) {
        this.pricearr = pricearr;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ordersn);
        dest.writeTypedList(this.cartstorelist);
        dest.writeTypedList(this.couponlist);
        // The same flags are passed down so the nested objects are written under the caller's
        // write flags.
        dest.writeParcelable(this.pricearr, flags);
        dest.writeParcelable(this.address, flags);
    }

    public ConfirmOrderBean() {
    }

    /**
     * Reads must mirror writeToParcel one for one. For example, reading couponlist before
     * cartstorelist would feed the store list's bytes to CouponList.CREATOR, misaligning every
     * value after it.
     */
    protected ConfirmOrderBean(Parcel in) {
        this.ordersn = in.readString();
        this.cartstorelist = in.createTypedArrayList(CartStoreList.CREATOR);
        this.couponlist = in.createTypedArrayList(CouponList.CREATOR);
        // The class loader lets readParcelable resolve the class name stored by writeParcelable. A
        // null written there reads back as null.
        this.pricearr = in.readParcelable(Pricearr.class.getClassLoader());
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray supplies typed arrays when a Parcel
     * reads arrays of this type.
     */
    public static final Parcelable.Creator<ConfirmOrderBean> CREATOR = new Parcelable.Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel source) {
            return new ConfirmOrderBean(source);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };

    /**
     * Static nested, so CREATOR can build it without an enclosing ConfirmOrderBean. All of its
     * amounts are strings, and nothing here parses or checks them.
     */
    public static class CartStoreList implements Parcelable {

        private String store_id;
        private String store_name;
        private String shipping_price;
        private String prom_price;
        private String total_fee;
        private String user_note;
        /**
         * Elements are rebuilt through GoodsBean.CREATOR, so GoodsBean must stay Parcelable for
         * this list to survive a round trip.
         */
        private List<GoodsBean> goodslist;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getProm_price() {
            return prom_price;
        }

        public void setProm_price(String prom_price) {
            this.prom_price = prom_price;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getUser_note() {
            return user_note;
        }

        public void setUser_note(String user_note) {
            this.user_note = user_note;
        }

        public List<GoodsBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodsBean> goodslist) {
            this.goodslist = goodslist;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.store_id);
            dest.writeString(this.store_name);
            dest.writeString(this.shipping_price);
            dest.writeString(this.prom_price);
            dest.writeString(this.total_fee);
            dest.writeString(this.user_note);
            dest.writeTypedList(this.goodslist);
        }

        public CartStoreList() {
        }

        protected CartStoreList(Parcel in) {
            this.store_id = in.readString();
            this.store_name = in.readString();
            this.shipping_price = in.readString();
            this.prom_price = in.readString();
            this.total_fee = in.readString();
            this.user_note = in.readString();
            // createTypedArrayList returns null when the stored size is -1, which is what
            // writeTypedList writes for a null list.
            this.goodslist = in.createTypedArrayList(GoodsBean.CREATOR);
        }

        public static final Parcelable.Creator<CartStoreList> CREATOR = new Parcelable.Creator<CartStoreList>() {
            @Override
            public CartStoreList createFromParcel(Parcel source) {
                return new CartStoreList(source);
            }

            @Override
            public CartStoreList[] newArray(int size) {
                return new CartStoreList[size];
            }
        };
    }

    /**
     * Seven string totals and counts, including total_num. Callers must parse them before doing
     * any arithmetic.
     */
    public static class Pricearr implements Parcelable {

        private String shipping_price;
        private String coupon_price;
        private String order_amount;
        private String total_amount;
        private String goods_price;
        private String total_num;
        private String coupon_name;

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        /**
         * Returns the same instance as the public CREATOR field.
         */
        public static Creator<Pricearr> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.shipping_price);
            dest.writeString(this.coupon_price);
            dest.writeString(this.order_amount);
            dest.writeString(this.total_amount);
            dest.writeString(this.goods_price);
            dest.writeString(this.total_num);
            dest.writeString(this.coupon_name);
        }

        public Pricearr() {
        }

        /**
         * Reads the seven strings in the written order. Swapping any two reads, such as
         * coupon_price and order_amount, would silently exchange their values.
         */
        protected Pricearr(Parcel in) {
            this.shipping_price = in.readString();
            this.coupon_price = in.readString();
            this.order_amount = in.readString();
            this.total_amount = in.readString();
            this.goods_price = in.readString();
            this.total_num = in.readString();
            this.coupon_name = in.readString();
        }

        public static final Parcelable.Creator<Pricearr> CREATOR = new Parcelable.Creator<Pricearr>() {
            @Override
            public Pricearr createFromParcel(Parcel source) {
                return new Pricearr(source);
            }

            @Override
            public Pricearr[] newArray(int size) {
                return new Pricearr[size];
            }
        };
    }
}
