/*
 * Names ArrayList<NewInfoBeanItem> as its own type without adding any members.
 */
package com.quavonex.chazhijia.bean

class NewInfoBean : ArrayList<NewInfoBeanItem>()
