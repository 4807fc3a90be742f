/*
 * A mutable list of storeAftersaleBeanItem whose overrides all just call ArrayList, so it behaves
 * like a plain ArrayList.
 */
package com.quavonex.chazhijia.bean

class storeAftersaleBean : ArrayList<storeAftersaleBeanItem>() {
    override fun contains(element: storeAftersaleBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: storeAftersaleBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: storeAftersaleBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first item equal to element, returning false when none matches.
     */
    override fun remove(element: storeAftersaleBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException unless index is in 0 until size; later items shift down by
     * one.
     */
    override fun removeAt(index: Int): storeAftersaleBeanItem {
        return super.removeAt(index)
    }

}
