/*
 * One invited user's change time, mobile, nickname, photo and money, all held as Strings.
 */
package com.quavonex.chazhijia.bean

data class InviteListItem(
    val changetime: String,
    val mobile: String,
    val nickname: String,
    val photo: String,
    val usermoney: String
)
