/*
 * Names ArrayList<HotNewsBeanItem> as its own type without adding any members.
 */
package com.quavonex.chazhijia.bean

class HotNewsBean : ArrayList<HotNewsBeanItem>()
