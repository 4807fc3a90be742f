/*
 * Groups a list of Supply entries with two separate integer counts, supplycount and supplycounts.
 */
package com.quavonex.chazhijia.bean

data class TypeListContent(
    val supply: List<Supply>,
    val supplycount: Int,
    val supplycounts: Int
)
