/*
 * Immutable value for one supply's details; unlike Supply it carries a list of image strings plus
 * category and type ids.
 */
package com.quavonex.chazhijia.bean

data class SupplyDetailsBean(
    val cat_id: Int,
    val contactnumber: String,
    val content: String,
    val goodsname: String,
    val goodssum: Int,
    val id: Int,
    val name: String,
    val typeid: Int,
    val image: List<String>,
    val unit: String
)
