package com.quavonex.chazhijia.bean

/**
 * A buyer's note to one shop: one element of the JSON array sent as submitorder's user_note.
 */
data class UserNote(
    val store_id: String?,
    val note: String?
)
