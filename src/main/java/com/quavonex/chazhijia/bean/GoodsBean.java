/*
 * One class covers two row shapes, with separate fields for each naming (goodsid vs goods_id and
 * so on); a row fills only the fields of its own shape. Parcelable writes all 13 fields in a fixed
 * order, and the Parcel constructor reads them back in the same order. goods_num is the only field
 * with a setter.
 */
package com.quavonex.chazhijia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Goods row of the goods lists (goodsid, goodsname...) and of the cart and order (id, goods_id...).
 */
public class GoodsBean implements Parcelable {

    private String id;
    private String goods_id;
    private String goods_name;
    /**
     * Quantity, the one field with a setter, so screens can change it in place.
     */
    private int goods_num;
    private String goodsid;
    private String goodsname;
    private String name;
    private String price;
    private String salessum;
    private String thumb;
    private String specname;
    private String is_pop;
    /**
     * Selection flag kept as an int rather than a boolean.
     */
    private int selected;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSalessum() {
        return salessum;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSpecname() {
        return specname;
    }

    public String getIs_pop() {
        return is_pop;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must line up with the read of the same type and position at 1208; a
        // mismatch shifts every later field.
        dest.writeString(this.id);
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        // The int fields use writeInt/readInt; reading one with readString would misalign the
        // rest.
        dest.writeInt(this.goods_num);
        dest.writeString(this.goodsid);
        dest.writeString(this.goodsname);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.salessum);
        dest.writeString(this.thumb);
        dest.writeString(this.specname);
        dest.writeString(this.is_pop);
        dest.writeInt(this.selected);
    }

    public GoodsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    protected GoodsBean(Parcel in) {
        this.id = in.readString();
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.goods_num = in.readInt();
        this.goodsid = in.readString();
        this.goodsname = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.salessum = in.readString();
        this.thumb = in.readString();
        this.specname = in.readString();
        this.is_pop = in.readString();
        this.selected = in.readInt();
    }

    /**
     * Found by the platform under the name CREATOR to rebuild GoodsBean instances.
     */
    public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
