/*
 * Immutable, Serializable record of one shop order as a list row, holding its goods, amounts and
 * status fields, with the amounts kept as strings.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class ShopOrderListData(
    val datastatus: Int,
    val goodslist: List<Goodslist>,
    val order_amount: String,
    val store_name: String,
    val ordersn: String,
    val orderstatus: String,
    val shipping_price: String,
    val statusstr: String,
    val is_remind: Int            //1.可提醒 0.不可提醒
) : Serializable
