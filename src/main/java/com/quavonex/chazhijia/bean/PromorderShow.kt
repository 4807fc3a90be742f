/*
 * Immutable data class with four non-null strings; the times are stored as text, not parsed.
 */
package com.quavonex.chazhijia.bean

data class PromorderShow(
        val endtime: String,
        val expression: String,
        val money: String,
        val starttime: String
)
