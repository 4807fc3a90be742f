/*
 * Holds one goods spec; only newPrice is mutable, the other fields are fixed at construction.
 */
package com.quavonex.chazhijia.bean

data class GoodsspecBean(
    val spec_name: String,
    val model_name : String,
    val item_id : String,
    val price : String,
    var newPrice : String  //改进后的价格
)
