/*
 * An invite summary plus its item list; usercount is a String here, unlike the Int in InviteBean.
 */
package com.quavonex.chazhijia.bean

data class InviteListBean(
    val accountmoney: String,
    val list: List<InviteListItem>,
    val usercount: String
)
