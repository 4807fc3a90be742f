/*
 * Data holder for one row of a goods list, with price, sales and stock counts all kept as strings.
 */
package com.quavonex.chazhijia.bean

data class StorGoodsListItem(
    val goods_name: String,
    val goodsid: String,
    val price: String,
    val sales_sum: String,
    val store_count: String,
    val thumb: String
)
