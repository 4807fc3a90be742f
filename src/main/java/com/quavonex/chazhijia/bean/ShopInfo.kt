/*
 * Immutable record grouping Action, Aftersale, Goods and Order objects with a storeamount string.
 */
package com.quavonex.chazhijia.bean

data class ShopInfo(
    val action: Action,
    val aftersale: Aftersale,
    val goods: Goods,
    val order: Order,
    val storeamount: String
)
