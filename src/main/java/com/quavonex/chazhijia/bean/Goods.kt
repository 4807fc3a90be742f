/*
 * Pairs the onsale and topass values as strings, with the equality and copy that data classes
 * generate.
 */
package com.quavonex.chazhijia.bean

data class Goods(
    val onsale: String,
    val topass: String
)
