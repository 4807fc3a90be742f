/*
 * Immutable data class for one article entry; equals and hashCode cover all eight constructor
 * fields.
 */
package com.quavonex.chazhijia.bean

data class NewInfoBeanItem(
        val articleid: Int,
        val click: Int,
        val publish_time: String,
        val thumbimg: String,
        val title: String,
        val url: String,
val resource:String,
        val publishtime:String
)
