/*
 * Represents follow relationships by integer code and links each known direction to the analytics
 * event for viewing it.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.friends

import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType

enum class ConnectionType(val value: Int) {
    UNKNOWN(0),
    FOLLOWING(1),
    FOLLOWER(2);

    /**
     * UNKNOWN has no matching event and yields null, so callers get nothing to log.
     */
    fun analyticUserViewedEvent(): AnalyticType? {
        return when (this) {
            FOLLOWING -> AnalyticType.FOLLOWING_VIEWED
            FOLLOWER -> AnalyticType.FOLLOWER_VIEWED
            else -> return null
        }
    }

    companion object {
        /**
         * An unmatched code such as 7 resolves to UNKNOWN.
         */
        fun type(value: Int): ConnectionType {
            return ConnectionType.values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
