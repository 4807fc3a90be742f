/*
 * Shipping name, invoice number and the LogistDetailBean tracking steps of a shipment.
 */
package com.quavonex.chazhijia.bean

data class LogisticInfoBean(
    val shipping_name: String,
    val invoice_no: String,
    val data: List<LogistDetailBean>
)
