/*
 * An id and name pair, compared by value as a data class.
 */
package com.quavonex.chazhijia.bean

data class ClassBean(
    val id: String,
    val name: String
)
