/*
 * Holds completed and processed values as strings, compared by value.
 */
package com.quavonex.chazhijia.bean

data class Aftersale(
    val completed: String,
    val processed: String
)
