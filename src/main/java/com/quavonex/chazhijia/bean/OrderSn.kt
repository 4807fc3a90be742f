/*
 * Single-field data class that implements Serializable so instances can be Java-serialized.
 */
package com.quavonex.chazhijia.bean

import java.io.Serializable

data class OrderSn(
        val order_sn: String
) : Serializable
