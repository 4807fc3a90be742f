package com.quavonex.chazhijia.bean

/**
 * The cart grouped by shop; selected and all_selected are 0 or 1.
 */
data class CartList(
    val all_selected: Int,
    val cartamount: String,
    val cartstorelist: List<CartStoreList>
) {
    data class CartStoreList(
        val store_id: String,
        val store_name: String,
        val selected: Int,
        val goodslist: List<GoodsBean>
    )
}
