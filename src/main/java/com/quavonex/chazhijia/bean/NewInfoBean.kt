package com.quavonex.chazhijia.bean

class NewInfoBean : ArrayList<NewInfoBeanItem>(){
    /**
     * Kotlin lists only remove by index through removeAt, so this lets remove(0) compile and
     * delete the first item.
     */
    fun remove(index: Int): NewInfoBeanItem {
        return removeAt(index)
    }
}
