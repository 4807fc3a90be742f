/*
 * Immutable value holding one supply entry; equality and copy are generated from all seven
 * properties.
 */
package com.quavonex.chazhijia.bean

data class Supply(
    val addtime: String,
    val goodsname: String,
    val goodsnum: Int,
    val id: Int,
    val nickname: String,
    val photo: String,
    val unit: String
)
