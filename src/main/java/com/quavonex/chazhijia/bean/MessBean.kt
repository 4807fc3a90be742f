/*
 * An immutable message record with an integer id, text fields and the send time as a String.
 */
package com.quavonex.chazhijia.bean

data class MessBean(
    val message: String,
    val message_id: Int,
    val messagecontent: String,
    val messagetitle: String,
    val send_time: String,
    val title: String
)
