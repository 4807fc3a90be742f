/*
 * The id and name are fixed, while isSelect can be changed in place.
 */
package com.quavonex.chazhijia.bean

data class Columnlist(
    val id: Int,
    var isSelect: Boolean,
    val name: String
)
