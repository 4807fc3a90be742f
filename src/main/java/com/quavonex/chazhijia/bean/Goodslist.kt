package com.quavonex.chazhijia.bean

import java.io.File
import java.io.Serializable

/**
 * Order line item; starStr, evContent and mPicList are mutable so the review screen fills them in
 * place, and picked image files ride along when serialized.
 */
data class Goodslist(
        val goods_id: Int,//商品id
        val goods_name: String,//商品名称
        val goods_num: String,//商品数量
        val price: String,//商品价格
        val thumb: String,//商品缩略图
        val rec_id: String,//记录id
        val specname: String,//规格名称
        var starStr:String,//商品评价
        var evContent:String,//商品评价内容
        var mPicList:List<File>//商品评价图片
) : Serializable
