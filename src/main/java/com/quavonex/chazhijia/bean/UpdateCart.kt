package com.quavonex.chazhijia.bean

/**
 * Reply of the cart selection update; nothing in it is read.
 */
class UpdateCart
