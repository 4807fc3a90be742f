/*
 * A Serializable record of one home-page activity entry and its imgurl list.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class HomeActivityBean(
    val id: String,
    val imgurl: List<String>,
    val name: String,
    val remark: String,
    val typeid: String
) : Serializable
