package com.quavonex.chazhijia.bean

import java.io.Serializable

/**
 * type is "3" web page, "4" goods, "5" shop; ad_link holds the URL or the id.
 */
data class HomeBanner @JvmOverloads constructor(
    val ad_link: String,
    val adname: String,
    val type: String,
    val thumbadcode: String = ""
) : Serializable
