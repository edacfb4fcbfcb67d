/*
 * Maps integer push notification codes to types, with type returning UNKNOWN for null or unmatched
 * codes; WISHLIST uses code 10, not 4.
 */
package com.fenlerel.areax.notifications

enum class PushNotificationType(val value: Int) {
    UNKNOWN(0),
    NEW_FOLLOWER(1),
    NEWS_ARTICLE(2),
    FEATURE_ACTION(3),
    WISHLIST(10);

    companion object {

        fun type(value: Int?): PushNotificationType = entries
            .firstOrNull { item -> value?.let { item.value == value } ?: false }
            ?: UNKNOWN

    }
}
