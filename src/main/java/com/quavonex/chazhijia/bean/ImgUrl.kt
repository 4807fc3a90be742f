/*
 * Wraps one image URL string as an immutable data value.
 */
package com.quavonex.chazhijia.bean

data class ImgUrl(
    val url: String
)
