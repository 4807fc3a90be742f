/*
 * Holds one user's profile as immutable, non-null fields; the is_ flags are Booleans and user_type
 * is an Int.
 */
package com.quavonex.chazhijia.bean

data class UserInfoBean(
    val area: String,
    val is_area: Boolean,
    val is_paypwd: Boolean,
    val is_pwd: Boolean,
    val is_sex: Boolean,
    val levelname: String,
    val mobile: String,
    val user_type: Int,
    val nickname: String,
    val photo: String,
    val sex: String,
    val userid: String
)
