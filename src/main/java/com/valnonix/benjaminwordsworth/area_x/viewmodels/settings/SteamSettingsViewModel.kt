/*
 * Backs a Steam settings screen with a fixed list of header and toggle rows, and reads and writes
 * two toggles held in the user's display settings. isSettingSelected derives each toggle's state
 * from the coordinator's display settings. itemChangedSelection changes those settings' data, logs
 * an analytics event when the Steam section is hidden, and then sends the whole settings object
 * back through updateSettings.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class SteamSettingsViewModel : BaseViewModel(LoggedInUserCoordinator()) {

    enum class SteamSettingType {
        DISPLAY_STEAM,
        SYNC_GAMES;

        /**
         * SYNC_GAMES reuses the PSN sync-games string resource for its title.
         */
        fun title() : String {
            return when (this) {
                DISPLAY_STEAM -> AppContext.instance.getString(R.string.steam_setting_display_steam)
                SYNC_GAMES -> AppContext.instance.getString(R.string.psn_setting_sync_games)
            }
        }
    }

    /**
     * Rows built with a header are section titles and carry no setting; the other rows carry a
     * setting and no header.
     */
    val settings = listOf<SteamSettingItem>(
            SteamSettingItem(header =  AppContext.instance.getString(R.string.game_service_account_settings)),
            SteamSettingItem( SteamSettingType.SYNC_GAMES),
            SteamSettingItem(header =  AppContext.instance.getString(R.string.game_service_display_settings)),
            SteamSettingItem( SteamSettingType.DISPLAY_STEAM)
    )

    fun isSettingSelected(setting: SteamSettingType) : Boolean {
        val displaySettings = userCoordinator.settings.displaySettings
        return when (setting) {
            SteamSettingType.SYNC_GAMES -> displaySettings.syncSteam
            // Displaying Steam counts as on while the STEAM profile section is absent from the
            // hidden items.
            SteamSettingType.DISPLAY_STEAM -> !(displaySettings.hiddenItems().contains(UserProfileSectionType.STEAM))
        }
    }

    fun itemChangedSelection(item: SteamSettingType, isSelected: Boolean) {
        val displaySettings = userCoordinator.settings.displaySettings
        when (item) {
            SteamSettingType.DISPLAY_STEAM -> {
                // Removing STEAM first and adding it back only when the setting is deselected
                // keeps repeated deselection from adding a second copy.
                val hiddenItems = displaySettings.hiddenItems().toMutableList()
                hiddenItems.remove(UserProfileSectionType.STEAM)
                if (!isSelected) {
                    Analytics.logEvent(AnalyticType.PROFILE_ITEM_HIDDEN, mapOf(
                            TrackKey.SELECTION to UserProfileSectionType.STEAM.trackKey
                    ))
                    hiddenItems.add(UserProfileSectionType.STEAM)
                }
                // Replaces the stored value with the CSV form of each hidden section's numeric
                // value.
                displaySettings.data.hiddenProfileItemsCsv = hiddenItems.map { pos -> pos.value.toString() }.toCsv()
            }
            // The sync toggle writes the flag directly and logs no analytics event.
            SteamSettingType.SYNC_GAMES -> displaySettings.data.syncSteam = isSelected
        }

        // Runs after either branch, so every change is sent back through the coordinator.
        userCoordinator.updateSettings(displaySettings)
    }
}
