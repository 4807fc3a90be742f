/*
 * Only order_amount is var; the other five string fields stay fixed after construction.
 */
package com.quavonex.chazhijia.bean

data class EnrollmentorderDetail(
    val day: String,
    val endtime: String,
    val ext_name: String,
    var order_amount: String,
    val price: String,
    val starttime: String
)
