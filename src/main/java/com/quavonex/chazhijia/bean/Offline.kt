/*
 * Immutable data class with three non-null string fields, compared by value in equals.
 */
package com.quavonex.chazhijia.bean

data class Offline(
        val accbank: String,
        val accname: String,
        val accnum: String
)
