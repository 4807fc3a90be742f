/*
 * Holds one shop order's details as read-only values: address, contact, times, prices, status
 * text, payment and shipping data, plus its goods and vouchers as lists.
 */
package com.quavonex.chazhijia.bean

/**
 * No field has a default or is nullable, so every value must be given on construction. Prices such
 * as goods_price and order_amount are strings, while total_amount, goods_num, datastatus, pay_type
 * and is_remind are Int.
 */
data class ShopOrderDetails(
    val address: String,
    val addtime: String,
    val canceltime: String,
    val confirmtime: String,
    val consignee: String,
    val countdown: String,
    val coupon_price: String,
    val datastatus: Int,
    val goods_num: Int,
    val goods_price: String,
    val invoice_no: String,
    val mobile: String,
    val store_name: String,
    val offline: Offline,
    val order_amount: String,
    val order_goods: List<Goodslist>,
    val ordersn: String,
    val is_remind: Int,
    val cancel_reason: String,
    val orderstatus: String,
    val pay_name: String,
    val pay_type: Int,
    val paytime: String,
    val remvoucher: List<String>,
    val shipping_name: String,
    val shipping_price: String,
    val prom_price: String,
    val order_prom_desc: String,
    val shippingtime: String,
    val statusstr: String,
    val total_amount: Int,
    val user_note: String
)
