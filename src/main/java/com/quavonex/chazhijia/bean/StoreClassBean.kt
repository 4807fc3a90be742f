package com.quavonex.chazhijia.bean

/**
 * A category used inside a shop, with its sub-categories.
 */
data class StoreClassBean(
    val name: String,
    val secondary: List<SecondList>
) {
    data class SecondList(
        val id: String,
        val name: String
    )
}
