package com.quavonex.chazhijia.bean

/**
 * Region list reply: the province → city → district tree, `[{id, name, regiontwo: [{id, name, regionthree: [{id, name}]}]}]`.
 */
class AddressListBean : ArrayList<AddressJsonBean>() {
    data class ListBean(
        val id: String,
        val name: String
    )
}
