/*
 * Mutable list of TypeListBeanItem that behaves exactly like ArrayList, because every override
 * only calls super.
 */
package com.quavonex.chazhijia.bean

class TypeListBean : ArrayList<TypeListBeanItem>(){
    override fun contains(element: TypeListBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Returns -1 when no item is equal; equality compares both id and name.
     */
    override fun indexOf(element: TypeListBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TypeListBeanItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal item and returns false when none matches.
     */
    override fun remove(element: TypeListBeanItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): TypeListBeanItem {
        return super.removeAt(index)
    }

}
