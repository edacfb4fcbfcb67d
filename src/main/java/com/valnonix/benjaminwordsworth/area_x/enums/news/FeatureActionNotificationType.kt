/*
 * Maps integer codes to notification types for feature actions, each exposing the analytics key
 * recorded when its push is selected.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.news

import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType

enum class FeatureActionNotificationType(val value: Int) {
    UNKNOWN(0),
    GOTY_CREATE(1),
    TOP_TEN_CREATE(2);

    companion object {

        /**
         * Null or unmatched codes fall back to UNKNOWN instead of failing.
         */
        fun value(value: Int?): FeatureActionNotificationType =
            FeatureActionNotificationType.values().find { it.value == value } ?: UNKNOWN
    }

    val trackEvent: String
        get() {
            return when (this) {
                GOTY_CREATE -> AnalyticType.GOTY_CREATE_PUSH_SELECTED.key
                TOP_TEN_CREATE -> AnalyticType.TOP_TEN_CREATE_PUSH_SELECTED.key
                // UNKNOWN yields an empty key rather than a tracked event.
                UNKNOWN -> ""
            }
        }
}
