/*
 * Immutable data class of counts, titles and text; all eight fields are required and non-null.
 */
package com.quavonex.chazhijia.bean

data class NewsBean(
    val content: String,
    val count: Int,
    val message: String,
    val system: String,
    val title: String,
val store_title:String,
val store_count:Int,
val store_content:String
)
