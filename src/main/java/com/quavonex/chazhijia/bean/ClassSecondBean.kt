package com.quavonex.chazhijia.bean

/**
 * Sub-categories of a top category, with an optional banner in first.
 */
data class ClassSecondBean(
    val first: FirstBean,
    val dier: List<DierBean>
) {
    data class FirstBean(
        val thumb: String,
        val titlea: String,
        val titleb: String
    )

    data class DierBean(
        val id: String,
        val name: String,
        val thumb: String
    )
}
