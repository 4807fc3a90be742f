/*
 * Data holder for one store after-sale record: its status and type, delivery and address flags
 * held as Int rather than Boolean, image list, column list and a nested store address.
 */
package com.quavonex.chazhijia.bean

/**
 * store_address is a storeAddressBean, not the StoreAddress class, while consignee and mobile also
 * sit here at top level; both type and typestr are labelled as the after-sale type.
 */
data class StoreAftersaleDetailBean(
    val addtime: String,
    val columnlist: List<ColumnStoreAfterlist>,
    val store_address: storeAddressBean,
    val consignee: String,
    val desc: String,
    val images: List<String>,
    val isdelivery: Int,
    val issellerdelivery: Int,
    val merchant: String,
    val is_address: Int,
    val mobile: String,
    val orderstatus: String,
    val remark: String,
    val rec_id: String,
    val return_sn: String,
    val statusstr: String,
    val type: String,//售后类型
    val typestr: String//售后类型
)
