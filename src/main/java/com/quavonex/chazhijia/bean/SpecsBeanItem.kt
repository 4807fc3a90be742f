/*
 * A named spec group holding a mutable, reassignable list of its items.
 */
package com.quavonex.chazhijia.bean

data class SpecsBeanItem(var specitem: MutableList<SpecitemBean>, val specname: String,val isSelect: Boolean)
