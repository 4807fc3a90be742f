/*
 * Holds one int, cartcount, which is 0 on construction until setCartcount changes it.
 */
package com.quavonex.chazhijia.bean;

/*
*
* 加入购物车
* */
public class AddCartBean {

    private int cartcount;

    public int getCartcount() {
        return cartcount;
    }

    public void setCartcount(int cartcount) {
        this.cartcount = cartcount;
    }
}
