package com.quavonex.chazhijia.bean

//数拓
data class ExtensiontypeList(
    val columnlist: List<Columnlist>,
    val endtime: String,
    val is_join: Int,
    val is_buy: Int
)
