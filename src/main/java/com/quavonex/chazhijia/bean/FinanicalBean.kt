/*
 * Carries the same counts and order list as FinanDetailBean, plus the frozenmoney and usermoney
 * strings.
 */
package com.quavonex.chazhijia.bean

data class FinanicalBean(
    val frozenmoney: String,
    val usermoney: String,
    val inccount: String,
    val order: List<FinanDetailOrder>,
    val paycount: String
)
