/*
 * Four lists of nested data classes for one category screen. The classes only carry values and
 * check none of them.
 */
package com.quavonex.chazhijia.bean

/**
 * Header of a category's goods page; Adlist.type is "3" web page, "4" goods, "5" shop.
 */
data class ClassBrandBean(
    val adlist: List<Adlist>,
    val brand: List<Brand>,
    val goodslabel: List<Label>,
    val secondary: List<Secondary>
) {
    /**
     * type decides what ad_link opens, using the codes listed above.
     */
    data class Adlist(
        val thumb: String,
        val ad_link: String,
        val adname: String,
        val type: String
    )

    /**
     * Carries both its own id and the store_id of its shop.
     */
    data class Brand(
        val id: String,
        val store_id: String,
        val name: String,
        val thumb: String
    )

    data class Label(
        val id: String,
        val name: String
    )

    data class Secondary(
        val id: String,
        val name: String
    )
}
