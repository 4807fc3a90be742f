/*
 * Holds one business record as a value: names, ID and business numbers, region codes with display
 * names, and image fields, where only other_img is a list.
 */
package com.quavonex.chazhijia.bean

/**
 * All twenty-two properties are non-null and read-only.
 */
data class BusinessInBean(
    val address: String,
    val business_img: String,
    val business_name: String,
    val business_number: String,
    val cate_ids: String,
    val cate_name: String,
    val city: String,
    val city_name: String,
    val district: String,
    val district_name: String,
    val id: Int,
    val idcard: String,
    val idcard_img: String,
    val indoor_img: String,
    val other_img: List<String>,
    val license_img: String,
    val outdoor_img: String,
    val province: String,
    val province_name: String,
    val status: Int,
    val store_name: String,
    val store_type: Int
)
