package com.quavonex.chazhijia.bean

/**
 * One row of a category list: goods fields in goods mode, id/storename/count in shop mode.
 */
data class ClassGoodsList(
    val goodsid: String,
    val goodsname: String,
    val name: String,
    val price: String,
    val salessum: String,
    val thumb: String,
    val id: String,
    val storename: String,
    val count: String
)
