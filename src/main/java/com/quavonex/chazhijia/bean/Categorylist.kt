/*
 * Category holding its Cate children, an id and name, plus two mutable Boolean flags.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class Categorylist(
    val cate: List<Cate>,
    var isVis: Boolean,
    val id: Int,
    val name: String,
    var isAdd:Boolean
):Serializable
