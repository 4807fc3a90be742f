/*
 * Named ArrayList of AddresslistBeanItem records, with all list behavior inherited unchanged.
 */
package com.quavonex.chazhijia.bean

class AddressMemberListBean : ArrayList<AddresslistBeanItem>()
