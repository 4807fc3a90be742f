/*
 * A delivery address that can travel in Intent extras or Bundles through Parcelable. writeToParcel
 * writes all five strings, and the Parcel constructor reads them back in the same order; CREATOR
 * ties the two together.
 */
package com.quavonex.chazhijia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery address of a confirm-order reply; is_default is "1" for the default address.
 */
public class AddressBean implements Parcelable {

    private String address_id;
    private String consignee;
    private String mobile;
    /**
     * A text flag, not a boolean, compared as a string.
     */
    private String is_default;
    private String address;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; swapping two writes would
        // swap those fields' values on the other side.
        dest.writeString(this.address_id);
        dest.writeString(this.consignee);
        dest.writeString(this.mobile);
        dest.writeString(this.is_default);
        dest.writeString(this.address);
    }

    public AddressBean() {
    }

    protected AddressBean(Parcel in) {
        this.address_id = in.readString();
        this.consignee = in.readString();
        this.mobile = in.readString();
        this.is_default = in.readString();
        this.address = in.readString();
    }

    /**
     * The platform looks up this public static field by the name CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            // Used when an array of addresses is unparcelled.
            return new AddressBean[size];
        }
    };
}
