/*
 * Enumerates the rows that can appear on the settings screen and maps each one to a localized
 * title and a drawable icon. SettingSectionType decides which rows appear in which section and in
 * what order. Both mappings are exhaustive when expressions that return a value, so a new constant
 * will not compile until it has a branch in title() and in iconResourceId().
 */
package com.valnonix.benjaminwordsworth.area_x.enums.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * Declaration order only sets each constant's ordinal. Display order comes from
 * SettingSectionType.settings() instead.
 */
enum class SettingType() {
    THEME ,
    AREAX ,
    PSN ,
    XBOX_LIVE ,
    STEAM,
    PROFILE_ITEMS,
    LISTS,
    NOTIFICATIONS,
    SUPPORT,
    PRIVACY_POLICY,
    COLLECTION,
    COMPLETED_GAME,
    TERMS_OF_SERVICE,
    HOME,
    DATA_EXPORT,
    RATINGS;

    /**
     * Looks up the string at call time through AppContext.instance, so the result follows the
     * current locale. AREAX shows the app name. COLLECTION, COMPLETED_GAME and RATINGS reuse the
     * user_list strings that also name those lists elsewhere.
     */
    fun title(): String {
        return when(this) {
            THEME -> AppContext.instance.getString(R.string.setting_theme)
            AREAX -> AppContext.instance.getString(R.string.app_name)
            PSN -> AppContext.instance.getString(R.string.game_service_psn)
            XBOX_LIVE -> AppContext.instance.getString(R.string.game_service_xbox_live)
            STEAM -> AppContext.instance.getString(R.string.game_service_steam)
            PROFILE_ITEMS -> AppContext.instance.getString(R.string.setting_profile_items)
            LISTS -> AppContext.instance.getString(R.string.setting_lists)
            NOTIFICATIONS -> AppContext.instance.getString(R.string.setting_notifications)
            SUPPORT -> AppContext.instance.getString(R.string.setting_support)
            PRIVACY_POLICY -> AppContext.instance.getString(R.string.setting_privacy)
            COLLECTION -> AppContext.instance.getString(R.string.user_list_collection)
            // This is the same string resource that DataExportOption.COMPLETED uses as its title.
            COMPLETED_GAME -> AppContext.instance.getString(R.string.user_list_completed)
            TERMS_OF_SERVICE -> AppContext.instance.getString(R.string.setting_terms)
            HOME -> AppContext.instance.getString(R.string.setting_home)
            DATA_EXPORT -> AppContext.instance.getString(R.string.setting_export_data)
            RATINGS -> AppContext.instance.getString(R.string.user_list_top_rated)
        }
    }

    /**
     * Returns an R.drawable resource ID rather than a loaded image, so the caller must resolve it
     * against a context before drawing the icon.
     */
    fun iconResourceId(): Int {
        return when(this) {
            THEME -> R.drawable.ic_setting_type_theme
            AREAX -> R.drawable.ic_area_x
            PSN -> R.drawable.ic_setting_ps_trophy
            XBOX_LIVE -> R.drawable.ic_setting_type_achievements
            STEAM -> R.drawable.ic_setting_type_steam
            PROFILE_ITEMS -> R.drawable.ic_setting_type_profile_items
            LISTS -> R.drawable.ic_setting_type_lists
            NOTIFICATIONS -> R.drawable.ic_setting_type_notifications
            SUPPORT -> R.drawable.ic_setting_type_supprt
            PRIVACY_POLICY -> R.drawable.ic_setting_type_privacy
            COLLECTION -> R.drawable.ic_setting_type_collection
            COMPLETED_GAME -> R.drawable.ic_setting_type_completed
            TERMS_OF_SERVICE -> R.drawable.ic_setting_type_terms_service
            HOME -> R.drawable.ic_setting_type_home
            DATA_EXPORT -> R.drawable.ic_setting_export
            RATINGS -> R.drawable.ic_setting_type_ratings
        }
    }
}
