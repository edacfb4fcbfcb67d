/*
 * Writes analytics events to the debug log under the tag Analytics. Each line holds the event key,
 * then the arguments with their keys replaced by their track values, or nothing after the key when
 * there are no arguments.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.analytics

import android.content.Context
import android.util.Log
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType

/**
 * Plain stand-in for the analytics service: events are only written to the log.
 */
object Analytics {

    fun initialise(context: Context) {
    }

    fun logEvent(type: AnalyticType, args: Map<TrackKey, Any?>? = null) {
        Log.d("Analytics", "${type.key} ${args?.mapKeys { it.key.value } ?: ""}")
    }

    fun logGameAdded(listType: UserListType) {
        logEvent(AnalyticType.ADD_TO_LIST, mapOf(TrackKey.LIST_TYPE to listType.trackKey()))
    }
}
