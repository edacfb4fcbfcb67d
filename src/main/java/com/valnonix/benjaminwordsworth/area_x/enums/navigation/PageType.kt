/*
 * Describes the app's top-level pages and maps each one to its display name, tab-bar icons, tag
 * and optional analytics event. Each page carries an integer value, and pageType turns a stored
 * integer back into a constant. HOME and NONE have no name or icons and get null from those
 * lookups. Only tag is defined for every constant, so it is the one lookup that never returns
 * null.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.navigation

import android.content.Context
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType

/**
 * The value field is what pageType matches on. NONE uses 1000 so it stays clear of the 0–6 range
 * used by the real pages.
 */
enum class PageType(val value: Int) {
    PROFILE(0),
    GAMES(1),
    DATABASE(2),
    SETTINGS(3),
    SEARCH(4),
    HOME(5),
    FRIENDS(6),
    NONE(1000);

    /**
     * Returns null for HOME and NONE, so callers must handle a missing label.
     */
    fun name(context: Context): String? {
        return when (this) {
            PROFILE -> context.getString(R.string.page_type_profile)
            GAMES -> context.getString(R.string.page_type_games)
            SEARCH -> context.getString(R.string.page_type_search)
            SETTINGS -> context.getString(R.string.page_type_settings)
            DATABASE -> context.getString(R.string.page_type_database)
            FRIENDS -> context.getString(R.string.drawer_item_friends)
            else -> null
        }
    }

    /**
     * Returns null for HOME and NONE, the same cases that have no name.
     */
    fun selectedImageResource(): Int? {
        return when (this) {
            PROFILE -> R.drawable.ic_tab_bar_profile_selected
            GAMES -> R.drawable.ic_tab_bar_games_selected
            SEARCH -> R.drawable.ic_tab_bar_search_selected
            SETTINGS -> R.drawable.ic_tab_bar_settings_selected
            DATABASE -> R.drawable.ic_tab_bar_database_selected
            FRIENDS -> R.drawable.ic_tab_bar_friends
            else -> null
        }
    }

    /**
     * FRIENDS returns the same drawable as in selectedImageResource, so its tab icon looks the
     * same whether or not it is selected.
     */
    fun unselectedImageResource(): Int? {
        return when (this) {
            PROFILE -> R.drawable.ic_tab_bar_profile_unselected
            GAMES -> R.drawable.ic_tab_bar_games_unselected
            SEARCH -> R.drawable.ic_tab_bar_search_unselected
            SETTINGS -> R.drawable.ic_tab_bar_settings_unselected
            DATABASE -> R.drawable.ic_tab_bar_database_unselected
            FRIENDS -> R.drawable.ic_tab_bar_friends
            else -> null
        }
    }

    /**
     * These are fixed, unlocalized strings for every constant, so the result is stable across
     * languages and never null.
     */
    fun tag() : String {
        return when(this){
            PROFILE -> "PAGE_TYPE_PROFILE_TAG"
            GAMES -> "PAGE_TYPE_GAMES_TAG"
            SEARCH -> "PAGE_TYPE_SEARCH_TAG"
            SETTINGS -> "PAGE_TYPE_MENU_SETTINGS"
            DATABASE -> "PAGE_TYPE_MENU_DATABASE"
            FRIENDS -> "PAGE_TYPE_FRIENDS_TAG"
            HOME -> "PAGE_TYPE_HOME_TAG"
            NONE -> "PAGE_TYPE_NONE_TAG"
        }
    }

    /**
     * Only PROFILE, GAMES and FRIENDS report a view event; every other page returns null.
     */
    fun analyticEvent(): AnalyticType?{
        return when(this){
            PROFILE -> AnalyticType.USER_PROFILE_VIEWED
            GAMES -> AnalyticType.GAME_FEED_VIEWED
            FRIENDS -> AnalyticType.CONNECTIONS_TAB_VIEWED

            else -> null
        }
    }
    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose value matches. Any
         * unknown integer falls back to NONE, so pageType(5) gives HOME and pageType(7) gives
         * NONE.
         */
        fun pageType(value: Int): PageType {
            val allValues: Array<PageType> = PageType.values()
            for (type in allValues) {
                if (type.value == value) {
                    return type
                }
            }
            return NONE
        }
    }
}
