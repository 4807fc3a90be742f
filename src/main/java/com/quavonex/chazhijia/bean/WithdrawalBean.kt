/*
 * Pairs two immutable strings, aliaccount and aliname, with value-based equality.
 */
package com.quavonex.chazhijia.bean

data class WithdrawalBean(
    val aliaccount: String,
    val aliname: String
)
