package com.quavonex.chazhijia.bean

/**
 * Region list reply: `{list: [{id, name}]}`.
 */
data class AddressListBean(
    val list: List<ListBean>
) {
    data class ListBean(
        val id: String,
        val name: String
    )
}
