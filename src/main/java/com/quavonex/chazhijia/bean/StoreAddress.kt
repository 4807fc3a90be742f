/*
 * Data holder for a store address: the street address, the consignee name and a contact mobile,
 * all as strings.
 */
package com.quavonex.chazhijia.bean

data class StoreAddress(
    val address: String,
    val consignee: String,//收货人
    val mobile: String//联系方式
)
