package com.quavonex.chazhijia.bean

/**
 * One province of the region tree (province → regiontwo cities → regionthree districts).
 */
data class AddressJsonBean(
    val id: String,
    val name: String,
    val regiontwo: List<RegiontwoBean>
) {
    data class RegiontwoBean(
        val id: String,
        val name: String,
        val regionthree: List<RegionthreeBean>
    )

    data class RegionthreeBean(
        val id: String,
        val name: String
    )
}
