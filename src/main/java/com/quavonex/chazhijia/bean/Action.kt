/*
 * Immutable pair of activity and promotion strings with value-based equality.
 */
package com.quavonex.chazhijia.bean

data class Action(
    val activity: String,
    val promotion: String
)
