package com.quavonex.chazhijia.bean

/**
 * 售后BeanItem
 */
data class storeAftersaleBeanItem(
    val desc:String,//申请原因
    val goods_name:String,//商品名称
    val goods_num:Int,//商品数量
    val orderstatus:String,//订单状态
    val price:String,//商品价格
    val return_sn:String,//订单编号
    val rid:Int,
    val statusstr:String,//售后状态
    val thumb:String,//商品缩略图
    val addtime:String,//交易时间
    val goodslist: List<Goodslist>,
    val orderid:Int,//订单Id
    val systemstr:String,
    val ordersn:String,//商品订单编号
    val typestr:String

)
