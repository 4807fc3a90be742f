/*
 * Pairs a spec item_id with its price, which is kept as a string.
 */
package com.quavonex.chazhijia.bean

data class SpecsValueBean(val item_id: String, val price: String)
