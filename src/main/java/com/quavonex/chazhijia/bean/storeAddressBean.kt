/*
 * Holds a consignee's contact and address, keeping each region as both an id string and a name;
 * Serializable.
 */
package com.quavonex.chazhijia.bean

data class storeAddressBean(
    val consignee:String,
    val mobile:String,
    val address:String,
    val province: String,//省id
    val city: String,//市id
    val district: String,//区id
    val province_name: String,
    val city_name: String,
    val district_name: String
):java.io.Serializable
