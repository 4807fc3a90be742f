package com.quavonex.chazhijia.bean

/**
 * One page of brand shops, with the shop count and the header image.
 */
data class BrandJoinBean(
    val merchant: List<MerchantBean>,
    val count: String,
    val thumb: String
) {
    data class MerchantBean(
        val store_id: String,
        val name: String,
        val thumb: String
    )
}
