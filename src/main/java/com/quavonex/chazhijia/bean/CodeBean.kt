/*
 * Immutable holder for two strings, code and image, with value-based equality.
 */
package com.quavonex.chazhijia.bean

data class CodeBean(
    val code: String,
    val image: String
)
