package com.quavonex.chazhijia.bean

/**
 * Shop card, reviewer avatars and cart count of a goods detail; user_id is the owner's IM id.
 */
data class GoodsDetailBottomBean(
    val id: String,
    val storename: String,
    val thumb: String,
    val count: String,
    val thumbheadpic: List<String>,
    val cartcount: Int,
    val user_id: String
)
