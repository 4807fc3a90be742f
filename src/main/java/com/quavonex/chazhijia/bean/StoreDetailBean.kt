package com.quavonex.chazhijia.bean

/**
 * Shop header; stores is "0" when the shop is not collected, user_id is the owner's IM id.
 */
data class StoreDetailBean(
    val storename: String,
    val thumb: String,
    val region: String,
    val collectnum: String,
    val stores: String,
    val url: String,
    val user_id: String
)
