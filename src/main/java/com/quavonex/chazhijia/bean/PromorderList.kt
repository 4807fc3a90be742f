/*
 * Named ArrayList of PromorderListItem whose overrides only call ArrayList, so it behaves like a
 * plain list.
 */
package com.quavonex.chazhijia.bean

import java.util.ArrayList

class PromorderList : ArrayList<PromorderListItem>(){
    override fun contains(element: PromorderListItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PromorderListItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PromorderListItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first element equal under data-class equality; returns false when none matches.
     */
    override fun remove(element: PromorderListItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 until size.
     */
    override fun removeAt(index: Int): PromorderListItem {
        return super.removeAt(index)
    }

}
