package com.quavonex.chazhijia.bean

/**
 * One tracking step: its text and its time.
 */
data class LogistDetailBean(
    val context: String,
    val ftime: String
)
