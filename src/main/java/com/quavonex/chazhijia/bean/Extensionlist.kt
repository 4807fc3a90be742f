/*
 * Groups a list of ExtensionlistX entries with a list of DaylistX day entries.
 */
package com.quavonex.chazhijia.bean

data class Extensionlist(
    val extensionlist: List<ExtensionlistX>,
    val daylist: List<DaylistX>
)
