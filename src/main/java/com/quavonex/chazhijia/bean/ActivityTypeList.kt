/*
 * Named ArrayList of ActivityTypeListItem entries, adding nothing beyond inherited list behavior.
 */
package com.quavonex.chazhijia.bean

class ActivityTypeList : ArrayList<ActivityTypeListItem>()
