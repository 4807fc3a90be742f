/*
 * Serializable record of a store's settings; only the three bank account fields and store_name are
 * var, so only those can be reassigned after construction.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class ShopSettingValue(
    var acc_bank: String,
    var acc_name: String,
    var acc_num: String,
    val address: String,
    val catname: String,
    val catname1: String,
    val mobile: String,
    val store_address: storeAddressBean,
    val store_images: List<String>,
    var store_name: String,
    val store_remark: String,
    val store_type: String,
    val thumb: String
): Serializable
