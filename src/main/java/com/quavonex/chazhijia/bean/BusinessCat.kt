package com.quavonex.chazhijia.bean

/**
 * Two-level category tree; isVis, isAdd and selected are changed by the screens that show it.
 */
data class BusinessCat(
    val list: List<ListBean>
) {
    data class ListBean(
        val title: String,
        val secondlist: List<SecondlistBean>
    ) {
        var isVis: Boolean = false
        var isAdd: Boolean = false

        data class SecondlistBean(
            val id: String,
            val title: String,
            var selected: Int
        )
    }
}
