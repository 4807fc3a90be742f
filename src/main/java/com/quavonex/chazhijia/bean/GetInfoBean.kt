/*
 * Read-only holder of six non-nullable string fields, including the image fields kept as plain
 * text.
 */
package com.quavonex.chazhijia.bean

data class GetInfoBean(
    val address: String,
    val business_img: String,
    val idcard: String,
    val idcard_img: String,
    val name: String,
    val regnum: String
)
