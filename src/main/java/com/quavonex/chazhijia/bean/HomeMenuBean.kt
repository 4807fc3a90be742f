package com.quavonex.chazhijia.bean

import java.io.Serializable

/**
 * Home icon; adtype picks the target ("1" column, "2" category, "3" web, "4" goods, "5" shop).
 */
data class HomeMenuBean(
    val name: String,
    val thumb: String,
    val adtype: String,
    val adurl: String,
    val typeid: String,
    val lower_level: String
) : Serializable
