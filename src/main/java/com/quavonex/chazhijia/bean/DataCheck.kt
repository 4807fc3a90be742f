/*
 * Pairs a fixed string with an isCheck flag that can change after creation.
 */
package com.quavonex.chazhijia.bean

data class DataCheck(   val str: String,var isCheck: Boolean)
