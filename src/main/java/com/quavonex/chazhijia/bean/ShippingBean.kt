/*
 * Immutable shipment record holding a shipping name and number, images, a remark and a list of
 * LogistDetailBean entries.
 */
package com.quavonex.chazhijia.bean

data class ShippingBean(

    val images: List<String>,

    val remark: String,

    val shipping_name: String,

    val shipping_num: String,

    val shipping_info: List<LogistDetailBean>

)
