/*
 * Lists the sections of a user profile. Each section carries a localized name, a fixed tracking
 * key and flags for expansion and external visibility. The companion holds four preset display
 * orders, each listing all eight constants exactly once. It also holds init, which turns a stored
 * integer back into a constant or null.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.navigation

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class UserProfileSectionType(val value: Int) {
    LISTS(0), COLLECTION(1), RATINGS(2), COMPLETED(3), PSN(4), XBOX_LIVE(5), STEAM(6), STATS(7);

    /**
     * Reads strings through the global AppContext.instance rather than a passed-in Context, so
     * that instance must be ready before this is called.
     */
    fun displayName(): String {
        return when(this) {
            LISTS -> AppContext.instance.getString(R.string.user_profile_page_type_lists)
            COLLECTION -> AppContext.instance.getString(R.string.user_list_collection)
            RATINGS -> AppContext.instance.getString(R.string.user_list_top_rated)
            COMPLETED -> AppContext.instance.getString(R.string.user_list_completed)
            PSN -> AppContext.instance.getString(R.string.game_service_psn)
            XBOX_LIVE -> AppContext.instance.getString(R.string.game_service_xbox_live)
            STEAM -> AppContext.instance.getString(R.string.user_profile_section_type_steam)
            STATS -> AppContext.instance.getString(R.string.user_profile_section_type_stats)
        }
    }

    /**
     * Only LISTS can expand.
     */
    val canExpand: Boolean
        get() { return this == LISTS }

    /**
     * Returns fixed English keys instead of localized text, so tracking values stay the same in
     * every language.
     */
    val trackKey: String
        get(){
            return when(this){
                LISTS -> "Lists"
                COLLECTION -> "Collection"
                RATINGS -> "Ratings"
                COMPLETED -> "Completed Games"
                PSN -> "PSN"
                XBOX_LIVE -> "Xbox Live"
                STEAM -> "Steam"
                STATS -> "Statistics"
            }
        }

    /**
     * STATS is the only section hidden when the profile belongs to another user.
     */
    val hideForExternalUser: Boolean
        get(){
            return when(this){
                LISTS -> false
                COLLECTION -> false
                RATINGS -> false
                COMPLETED -> false
                PSN -> false
                XBOX_LIVE -> false
                STEAM -> false
                STATS -> true
            }
        }

    companion object {

        /**
         * All four orders are shared companion objects. defaultOrder is typed as ArrayList, so a
         * change made through it is seen by every reader. The other three are also ArrayLists but
         * are exposed only as read-only List.
         */
        val defaultOrder: ArrayList<UserProfileSectionType> = arrayListOf(LISTS, RATINGS, COLLECTION, COMPLETED, STATS, PSN, XBOX_LIVE, STEAM)
        val psnXblOrder: List<UserProfileSectionType> = arrayListOf(LISTS, RATINGS, PSN, COLLECTION, XBOX_LIVE, COMPLETED, STATS, STEAM)
        val psnOrder: List<UserProfileSectionType> = arrayListOf(LISTS, RATINGS, PSN, COLLECTION, COMPLETED, STATS, XBOX_LIVE, STEAM)
        val xblOrder: List<UserProfileSectionType> = arrayListOf(LISTS, RATINGS, XBOX_LIVE, COLLECTION, COMPLETED, STATS, PSN, STEAM)

        /**
         * Unlike the other lookups in this package, init has no fallback. Null or unknown input
         * gives null, so init(7) returns STATS and init(8) returns null.
         */
        fun init(value: Int?): UserProfileSectionType? {
            if(value == null) return null

            val allValues = UserProfileSectionType.values()
            for (type in allValues) {
                if (type.value == value) {
                    return type
                }
            }

            return null
        }
    }
}
