/*
 * One day's entry with its start and end times, all kept as strings.
 */
package com.quavonex.chazhijia.bean

data class DaylistX(
    val day: String,
    val starttime: String,
    val endtime: String
)
