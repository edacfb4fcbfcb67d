/*
 * Profile section kinds, each paired with a distinct fixed integer code from 0 to 7.
 */
package com.fenlerel.core_storage.entity.settings

enum class UserProfileSectionType(val value: Int) {
    LISTS(0),
    COLLECTION(1),
    RATINGS(2),
    COMPLETED(3),
    PSN(4),
    XBOX_LIVE(5),
    STEAM(6),
    STATS(7)
}
