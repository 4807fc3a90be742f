/*
 * Immutable id and name pair; equality compares both fields, which the lookups in TypeListBean
 * rely on.
 */
package com.quavonex.chazhijia.bean

data class TypeListBeanItem(
    val id: Int,
    val name: String
)
