/*
 * Groups the inccount and paycount strings with a read-only list of FinanDetailOrder records.
 */
package com.quavonex.chazhijia.bean

data class FinanDetailBean(
    val inccount: String,
    val order: List<FinanDetailOrder>,
    val paycount: String
)
