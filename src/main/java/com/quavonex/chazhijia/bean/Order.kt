/*
 * Immutable data class with two string fields; equality compares both by value.
 */
package com.quavonex.chazhijia.bean

data class Order(
        val shipped: String,
        val waitshipped: String
)
