package com.quavonex.chazhijia.bean

import java.io.Serializable

/**
 * Goods detail record; implements Serializable so it can be passed whole, and every list field,
 * including each speclistBean in speclist, must also be serializable or serialization fails.
 * Prices, freight and stock arrive as strings, so callers must parse them before arithmetic.
 */
data class Goodsinfo(
        val brand_id: Int,//品牌id
        val brandname: String,//品牌名称
        val cat_id: Int,//分类id
        val catename: String,//分类名称
        val detailimage: List<String>,//商品详情图
        val goods_name: String,//商品名称
        val goods_remark: String,//商品文案
        val goodsid: Int,//商品id
        val goodstype: String,//商品型号
        val hong_price: String,//红酒价
        val is_edit: Int,//是否编辑
        val label: String,//标签
        val price: String,//商品价格
        val shipping_type: Int,//运费模板类型
        val shippingprice: String,//基础运费
        val is_recommend: Int,//是否推荐
        val storecount: String,//当前商品库存数量
        val subimages: List<String>,//商品幻灯图
        val label_id: String,//标签id
        val tube_price: String,//管家价
        val vol_price: String,//容量价
        val speclist: List<speclistBean>//规格列表
) : Serializable
