/*
 * An immutable record of a category id, its name and a boolean status.
 */
package com.quavonex.chazhijia.bean

data class HotNewsBeanItem(
    val catid: Int,
    val catname: String,
    val status: Boolean
)
