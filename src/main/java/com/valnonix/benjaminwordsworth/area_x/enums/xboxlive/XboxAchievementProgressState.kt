/*
 * Converts Xbox achievement progress strings to constants by exact, case-sensitive match.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

/**
 * The progress status of an achievement
 */
enum class XboxAchievementProgressState(val value: String) {
    UNKNOWN(""),
    NOT_STARTED("NotStarted"),
    IN_PROGRESS("InProgress"),
    ACHIEVED("Achieved");

    companion object {
        fun state(value: String?): XboxAchievementProgressState {
            // A null value skips the search; null and any unmatched text, such as "achieved" in
            // lower case, give UNKNOWN.
            value?.let {
                for (state in values()) {
                    if (state.value == value) {
                        return state
                    }
                }
            }
            return UNKNOWN
        }
    }
}
