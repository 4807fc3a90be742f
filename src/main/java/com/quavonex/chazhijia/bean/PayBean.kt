package com.quavonex.chazhijia.bean

import com.google.gson.annotations.SerializedName

/**
 * alipay is the Alipay order string; the rest are WeChat Pay parameters ("package" works too).
 */
data class PayBean(
    val alipay: String,
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    @field:SerializedName(value = "packageStr", alternate = ["package"])
    val packageStr: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
