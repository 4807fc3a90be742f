/*
 * Serializable goods entry: numeric id, but goods_id, start and end times are strings.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class ActivityTypeListItem(
    val endtime: String,
    val goods_name: String,
    val id: Int,
    val starttime: String,
    val goods_id: String,
    val thumb: String
) : Serializable
