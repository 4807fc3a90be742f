/*
 * An immutable invite summary with the account money as text, the invite URL and an integer user
 * count.
 */
package com.quavonex.chazhijia.bean

data class InviteBean(
    val accountmoney: String,
    val inviteurl: String,
    val usercount: Int
)
