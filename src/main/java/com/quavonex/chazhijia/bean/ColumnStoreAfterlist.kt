/*
 * Read-only record of an addtime string, a name and two Int fields.
 */
package com.quavonex.chazhijia.bean

data class ColumnStoreAfterlist(
    val addtime: String,
    val check: Int,
    val name: String,
    val selected: Int
)
