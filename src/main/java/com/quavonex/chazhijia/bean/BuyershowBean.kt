/*
 * Holds one business record as a value, keeping region codes but a single region_name, plus audit,
 * buyer_status and user_type integers.
 */
package com.quavonex.chazhijia.bean

/**
 * All sixteen properties are non-null and read-only.
 */
data class BuyershowBean(
    val address: String,
    val audit: Int,
    val business_img: String,
    val business_name: String,
    val business_number: String,
    val buyer_status: Int,
    val cat_name: String,
    val cate_ids: String,
    val city: String,
    val district: String,
    val id: Int,
    val indoor_img: String,
    val outdoor_img: String,
    val province: String,
    val region_name: String,
    val user_type: Int
)
