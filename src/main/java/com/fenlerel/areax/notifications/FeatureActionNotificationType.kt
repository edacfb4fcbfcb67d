/*
 * Maps integer codes to feature action types, with value returning UNKNOWN for null or any code no
 * entry matches.
 */
package com.fenlerel.areax.notifications

enum class FeatureActionNotificationType(val value: Int) {
    UNKNOWN(0),
    GOTY_CREATE(1),
    TOP_TEN_CREATE(2);

    companion object {

        fun value(value: Int?): FeatureActionNotificationType = entries
            .firstOrNull { item -> value?.let { item.value == value } ?: false }
            ?: UNKNOWN

    }
}
