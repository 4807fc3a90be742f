package com.quavonex.chazhijia.bean

/**
 * Goods detail page: gallery, share link and the goods itself.
 */
data class GoodsDetailBean(
    val thumb: List<String>,
    val share_url: String,
    val goods: DetailGoods
) {
    /**
     * shippingtype 0 is express; counts 0 means not collected.
     */
    data class DetailGoods(
        val goodsname: String,
        val price: String,
        val shippingtype: Int,
        val shiprice: String,
        val salessum: String,
        val name: String,
        val platform: List<String>,
        val merchant: List<MerchantBean>,
        val label_name: String,
        val goodsremark: String,
        val url: String,
        val counts: Int
    )

    data class MerchantBean(
        val name: String,
        val endtime: String
    )
}
