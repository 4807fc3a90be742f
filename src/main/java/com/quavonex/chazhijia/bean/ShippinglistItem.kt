/*
 * Immutable value type pairing an integer id with a name, with equality by value.
 */
package com.quavonex.chazhijia.bean

data class ShippinglistItem(

    val id: Int,

    val name: String

)
