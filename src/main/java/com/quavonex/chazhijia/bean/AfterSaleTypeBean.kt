/*
 * Wraps one list of type strings, and equality compares that list's contents.
 */
package com.quavonex.chazhijia.bean

data class AfterSaleTypeBean(
    val type: List<String>
)
