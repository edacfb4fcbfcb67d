/*
 * Enumerates the sections of a user profile, each with a stable Int value, a title resource, a
 * fixed tracking key and a range of allowed columns. The companion turns a stored Int back into a
 * section and holds four preset orderings. Each ordering lists all eight constants once, starting
 * with LISTS and RATINGS and ending with STEAM, and only the places of PSN, XBN, COLLECTION,
 * COMPLETED and STATS change.
 */
package com.fenlerel.areax_user_domain.model.profile

import com.fenlerel.areax_user_domain.R

/**
 * The value is not the display position: COLLECTION is 1 and RATINGS is 2, yet every ordering puts
 * RATINGS first. Keep the values unique, because section returns the first match.
 */
enum class UserProfileSection(val value: Int) {
    LISTS(0),
    COLLECTION(1),
    RATINGS(2),
    COMPLETED(3),
    PSN(4),
    XBN(5),
    STEAM(6),
    STATS(7);

    companion object {
        /**
         * Returns null for a null value or any number outside 0 to 7, so callers must handle that
         * case; for example, section(5) gives XBN and section(8) gives null.
         */
        fun section(value: Int?): UserProfileSection? {
            return entries.find { it.value == value }
        }

        val DEFAULT_ORDER: ArrayList<UserProfileSection> = arrayListOf(
            LISTS,
            RATINGS,
            COLLECTION,
            COMPLETED,
            STATS,
            PSN,
            XBN,
            STEAM
        )

        /**
         * Moves PSN to third and XBN to fifth place, on either side of COLLECTION, ahead of
         * COMPLETED and STATS.
         */
        val PSN_XBN_ORDER: List<UserProfileSection> = arrayListOf(
            LISTS,
            RATINGS,
            PSN,
            COLLECTION,
            XBN,
            COMPLETED,
            STATS,
            STEAM
        )

        /**
         * PSN_ORDER and XBN_ORDER mirror each other: the chosen network moves to third place and
         * the other one drops to just before STEAM.
         */
        val PSN_ORDER: List<UserProfileSection> = arrayListOf(
            LISTS,
            RATINGS,
            PSN,
            COLLECTION,
            COMPLETED,
            STATS,
            XBN,
            STEAM
        )

        val XBN_ORDER: List<UserProfileSection> = arrayListOf(
            LISTS,
            RATINGS,
            XBN,
            COLLECTION,
            COMPLETED,
            STATS,
            PSN,
            STEAM
        )
    }

    fun getTitle(): Int {
        return when(this) {
            LISTS -> R.string.user_profile_section_lists
            COLLECTION -> R.string.user_profile_section_collection
            RATINGS -> R.string.user_profile_section_ratings
            COMPLETED -> R.string.user_profile_section_completed
            PSN -> R.string.user_profile_section_psn
            XBN -> R.string.user_profile_section_xbn
            STEAM -> R.string.user_profile_section_steam
            STATS -> R.string.user_profile_section_stats
        }
    }

    /**
     * Returns fixed readable keys that do not come from the title resources, so they stay the same
     * in every locale; for example, XBN gives Xbox Live and COMPLETED gives Completed Games.
     */
    fun getTrackKey(): String {
        return when(this) {
            LISTS -> "Lists"
            COLLECTION -> "Collection"
            RATINGS -> "Ratings"
            COMPLETED -> "Completed Games"
            PSN -> "PSN"
            XBN -> "Xbox Live"
            STEAM -> "Steam"
            STATS -> "Statistics"
        }
    }

    /**
     * Together with minColumns this sets each section's column range: COLLECTION and COMPLETED
     * allow 2 to 4, STATS allows 1 to 2, and every other section allows 1 to 3.
     */
    val maxColumns: Int
        get() {
            return when(this) {
                LISTS -> 3
                COLLECTION -> 4
                RATINGS -> 3
                COMPLETED -> 4
                PSN -> 3
                XBN -> 3
                STEAM -> 3
                STATS -> 2
            }
        }

    val minColumns: Int
        get() {
            return when(this) {
                LISTS -> 1
                COLLECTION -> 2
                RATINGS -> 1
                COMPLETED -> 2
                PSN -> 1
                XBN -> 1
                STEAM -> 1
                STATS -> 1
            }
        }
}
