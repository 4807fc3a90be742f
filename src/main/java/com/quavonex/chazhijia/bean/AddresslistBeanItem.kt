/*
 * Serializable address record whose province and city are integers while district stays a String,
 * with an is_default flag.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class AddresslistBeanItem(
    val address: String,
    val address_id: String,
    val city: Int,
    val consignee: String,
    val district: String,
    val is_default: Boolean,
    val mobile: String,
    val province: Int,
    val streetstr: String
) : Serializable
