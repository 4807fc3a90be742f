/*
 * Serializable brand record whose mIsClick and isAdd flags change in place, which also changes
 * equals and hashCode results.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class Brandlist(
    val id: Int,//品牌id
    val name: String,//品牌名称
    var mIsClick: Boolean,
    var isAdd: Boolean
) : Serializable
