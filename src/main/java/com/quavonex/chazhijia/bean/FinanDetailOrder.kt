/*
 * Holds one record as four read-only strings, so money stays text and is not a number.
 */
package com.quavonex.chazhijia.bean

data class FinanDetailOrder(
    val change_time: String,
    val desc: String,
    val money: String,
    val symbol: String
)
