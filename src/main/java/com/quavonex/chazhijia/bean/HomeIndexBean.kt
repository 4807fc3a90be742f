/*
 * Nests the home page's sections as Serializable types, so Java serialization can write the whole
 * bean, lists included.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

/**
 * Home page data; the home screen caches it (Serializable) and appends to adlist and hotspot.
 */
data class HomeIndexBean(
    val adlist: MutableList<HomeBanner>,
    val count: String,
    val iconlist: List<HomeMenuBean>,
    val hotspot: MutableList<Hotspot>,
    val artilelist: List<String>,
    val activity: List<HomeActivityBean>,
    val freash: List<Freash>,
    val goodsvisit: List<GoodsVisit>,
    val category: List<Category>
) : Serializable {
    /**
     * Each nested type must stay Serializable, or writing the outer bean throws
     * NotSerializableException once a list holds one of them.
     */
    data class Hotspot(
        val catid: String,
        val catname: String,
        val thumb: String
    ) : Serializable

    data class Freash(
        val goodsid: String,
        val goodsname: String,
        val price: String,
        val salessum: String,
        val freashimg: String
    ) : Serializable

    /**
     * Same fields as Freash, except that the image key is thumb instead of freashimg.
     */
    data class GoodsVisit(
        val goodsid: String,
        val goodsname: String,
        val price: String,
        val salessum: String,
        val thumb: String
    ) : Serializable

    data class Category(
        val id: String,
        val name: String
    ) : Serializable
}
