/*
 * Serializable data holder pairing one Goodsinfo record with brand, category and label lists; the
 * labels reuse the Brandlist type.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class StorGoodsDetais(
    val brandlist: List<Brandlist>,
    val categorylist: List<Categorylist>,
    val goodsinfo: Goodsinfo,
    val labellist: List<Brandlist>,
    val store_type: Int
):Serializable
