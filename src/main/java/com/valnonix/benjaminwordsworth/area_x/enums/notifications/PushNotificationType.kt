/*
 * Maps integer notification codes to constants; type() scans every constant and returns UNKNOWN
 * when the code is null or unmatched.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.notifications

enum class PushNotificationType(val value: Int) {
    UNKNOWN(0),
    NEW_FOLLOWER(1),
    NEWS_ARTICLE(2),
    FEATURE_ACTION(3);

    companion object {
        fun type(value: Int?): PushNotificationType {
            return PushNotificationType
                .values()
                .firstOrNull { it.value == value }
                ?: UNKNOWN
        }
    }
}
