/*
 * Immutable data class for one list element; equality uses endtime, id and name.
 */
package com.quavonex.chazhijia.bean

data class PromorderListItem(
val endtime:String,
val id:Int,
val name:String
)
