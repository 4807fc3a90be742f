/*
 * Immutable value holding integer counts for several order states, with the amount kept as a
 * String rather than a number.
 */
package com.quavonex.chazhijia.bean

data class TransactionBean(
    val amount: String,
    val finish: Int,
    val ordercount: Int,
    val returncount: Int,
    val shipped: Int,
    val waitpayment: Int,
    val waitshipped: Int
)
