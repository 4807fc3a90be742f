/*
 * Groups an Adcode, a list of StoreList entries and the two strings share_url and promremark as a
 * plain data holder. It has no Parcelable support. Adcode and StoreList are non-static inner
 * classes, so each instance keeps a reference to an enclosing MoneyOffBean. Code outside the class
 * must create one as outer.new StoreList() rather than with a plain new.
 */
package com.quavonex.chazhijia.bean;

import java.util.List;

public class MoneyOffBean {

    private Adcode adcode;
    private List<StoreList> storelist;
    private String share_url;
    private String promremark;

    public Adcode getAdcode() {
        return adcode;
    }

    public void setAdcode(Adcode adcode) {
        this.adcode = adcode;
    }

    public List<StoreList> getStorelist() {
        return storelist;
    }

    public void setStorelist(List<StoreList> storelist) {
        this.storelist = storelist;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getPromremark() {
        return promremark;
    }

    public void setPromremark(String promremark) {
        this.promremark = promremark;
    }

    /**
     * Inner rather than static, so it cannot be created without a MoneyOffBean instance. It holds
     * just the two strings adid and thumbadcode.
     */
    public class Adcode {

        private String adid;
        private String thumbadcode;

        public String getAdid() {
            return adid;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

        public String getThumbadcode() {
            return thumbadcode;
        }

        public void setThumbadcode(String thumbadcode) {
            this.thumbadcode = thumbadcode;
        }
    }

    /**
     * One store entry: id, name, a string goodscount, a thumb string, a list of promlist strings
     * and a local changeType flag.
     */
    public class StoreList {

        private String store_id;
        private String store_name;
        /**
         * Kept as a String, so any counting or comparison needs parsing first.
         */
        private String goodscount;
        private String thumb;
        private List<String> promlist;
        /**
         * Starts false on every new StoreList and is held per entry, so toggling one entry in
         * storelist leaves the others unchanged.
         */
        private boolean changeType = false;

        public boolean isChangeType() {
            return changeType;
        }

        public void setChangeType(boolean changeType) {
            this.changeType = changeType;
        }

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

        public String getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(String goodscount) {
            this.goodscount = goodscount;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public List<String> getPromlist() {
            return promlist;
        }

        public void setPromlist(List<String> promlist) {
            this.promlist = promlist;
        }
    }
}
