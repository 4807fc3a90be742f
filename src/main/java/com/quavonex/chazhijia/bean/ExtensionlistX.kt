/*
 * Holds an entry's id, is_buy code, name and price text, plus isSelect, the only field that can be
 * changed after creation.
 */
package com.quavonex.chazhijia.bean

data class ExtensionlistX(
    val id: Int,
    val is_buy: Int,
    val name: String,
    val price: String,
    var isSelect:Boolean
)
