package com.quavonex.chazhijia.bean

import java.io.Serializable

/**
 * WeChat account data carried to the phone-binding screen.
 */
data class WeChatBean(
    val unionid: String,
    val nickname: String,
    val photo: String
) : Serializable
