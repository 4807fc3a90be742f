/*
 * One selectable spec item, whose is_use and isSelect fields are mutable per-item state.
 */
package com.quavonex.chazhijia.bean

data class SpecitemBean(val item_id: String, var is_use: Int, val item_name: String, var isSelect: Boolean)
