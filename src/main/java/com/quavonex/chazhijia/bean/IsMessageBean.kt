/*
 * Unread count; a count above zero shows the message-tab dot.
 */
package com.quavonex.chazhijia.bean

data class IsMessageBean(
    val count: Int
)
