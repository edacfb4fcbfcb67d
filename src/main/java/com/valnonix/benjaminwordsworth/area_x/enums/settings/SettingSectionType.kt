/*
 * Groups settings rows into titled sections: each section gives an ordered list of SettingType
 * rows and a localized heading. Titles come from AppContext.instance when they are requested, so
 * they follow the current locale.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class SettingSectionType {
    GAME_SERVICE,
    PROFILE,
    INFO,
    ACCOUNT;

    /**
     * A new list is built on each call, in the order of the listOf arguments. PSN, XBOX_LIVE and
     * STEAM appear in both GAME_SERVICE and PROFILE, so a row can belong to more than one section.
     * THEME appears in no section.
     */
    fun settings(): List<SettingType> {
        return when(this) {
            GAME_SERVICE -> listOf(SettingType.AREAX, SettingType.PSN, SettingType.XBOX_LIVE, SettingType.STEAM)
            PROFILE -> listOf(
                    SettingType.PSN, SettingType.XBOX_LIVE, SettingType.STEAM,
                    SettingType.HOME, SettingType.PROFILE_ITEMS, SettingType.LISTS,
                    SettingType.COLLECTION, SettingType.RATINGS, SettingType.COMPLETED_GAME, SettingType.NOTIFICATIONS
            )
            INFO -> listOf(SettingType.SUPPORT, SettingType.TERMS_OF_SERVICE, SettingType.PRIVACY_POLICY)
            ACCOUNT -> listOf(SettingType.DATA_EXPORT)
        }
    }

    fun title(): String {
        return when(this) {
            GAME_SERVICE -> AppContext.instance.getString(R.string.setting_section_game_services)
            PROFILE -> AppContext.instance.getString(R.string.setting_section_profile)
            INFO -> AppContext.instance.getString(R.string.setting_section_info)
            ACCOUNT -> AppContext.instance.getString(R.string.setting_section_account)
        }
    }
}
