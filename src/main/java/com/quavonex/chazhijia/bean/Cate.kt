/*
 * Immutable id-and-name pair; Serializable, so it can be written through Java serialization.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class Cate(
    val id: Int,
    val name: String
):Serializable
