/*
 * Holds one spec's prices, stock count and names, all as Strings, and implements
 * java.io.Serializable.
 */
package com.quavonex.chazhijia.bean

data class speclistBean(
    val price:String,
    val hong_price:String,
    val tube_price:String,
    val vol_price:String,
    val store_count:String,
    val spec_name:String,
    val model_name:String
):java.io.Serializable
