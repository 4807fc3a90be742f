package com.quavonex.chazhijia.bean

/**
 * Collected goods or shops (one list per request) and both counts; isSelected is UI state.
 */
data class CollectBean(
    val good: List<CollectGoods>,
    val store: List<CollectStore>,
    val goodcount: String,
    val storecount: String
) {
    data class CollectGoods(
        val goodsid: String,
        val goodsname: String,
        val price: String,
        val salessum: String,
        val thumb: String
    ) {
        var isSelected: Boolean = false
    }

    data class CollectStore(
        val id: String,
        val storename: String,
        val count: String,
        val thumb: String
    ) {
        var isSelected: Boolean = false
    }
}
