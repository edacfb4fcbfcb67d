/*
 * Backs the Xbox Live settings screen with a fixed list of header and toggle rows, and maps each
 * row to the logged-in user's display settings. Row state is read through isSettingSelected and
 * valueFoSetting. Toggle changes go through itemChangedSelection, which changes the display
 * settings' data and then passes them to updateSettings. The language row is not a toggle: its
 * picker comes from languages(), and the choice is saved to local settings by updateLanguage.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class XboxLiveSettingsViewModel : BaseViewModel(userCoordinator = LoggedInUserCoordinator()) {

    // region Item
    enum class XboxLiveSettingType {
        DISPLAY_ACHIEVEMENTS,
        IGNORE_ZERO_ACHIEVEMENTS,
        SYNC_GAMES,
        LANGUAGE;

        /**
         * The label is looked up in the app's string resources on every call, not stored.
         */
        fun title(): String {
            return when(this) {
                DISPLAY_ACHIEVEMENTS -> AppContext.instance.getString(R.string.xbox_setting_display_achievements)
                IGNORE_ZERO_ACHIEVEMENTS -> AppContext.instance.getString(R.string.xbox_setting_ignore_zero_achievements)
                SYNC_GAMES -> AppContext.instance.getString(R.string.psn_setting_sync_games)
                LANGUAGE -> AppContext.instance.getString(R.string.language)
            }
        }
    }
    // endregion

    val settings: List<XBLSettingItem> = listOf(

        // Section 1
        XBLSettingItem(
            header = AppContext.instance.getString(R.string.game_service_account_settings)
        ),

        // Section 1 rows
        XBLSettingItem(
            setting = XboxLiveSettingType.SYNC_GAMES
        ),

        // Section 2
        XBLSettingItem(
            header = AppContext.instance.getString(R.string.game_service_display_settings)
        ),

        // Section 2 rows
        XBLSettingItem(
            setting = XboxLiveSettingType.DISPLAY_ACHIEVEMENTS
        ),
        XBLSettingItem(
            setting = XboxLiveSettingType.IGNORE_ZERO_ACHIEVEMENTS
        ),
        XBLSettingItem(
            setting = XboxLiveSettingType.LANGUAGE
        )

    )

    /**
     * DISPLAY_ACHIEVEMENTS is on when XBOX_LIVE is absent from the hidden profile sections. The
     * other toggles read boolean flags directly. LANGUAGE is not a toggle, so it always reports
     * false.
     */
    fun isSettingSelected(setting: XboxLiveSettingType): Boolean {
        val displaySettings = userCoordinator.settings.displaySettings
        return when (setting) {
            XboxLiveSettingType.DISPLAY_ACHIEVEMENTS -> {
                !displaySettings.hiddenItems().contains(UserProfileSectionType.XBOX_LIVE)
            }

            XboxLiveSettingType.IGNORE_ZERO_ACHIEVEMENTS -> {
                displaySettings.hideZeroAchievements
            }

            XboxLiveSettingType.SYNC_GAMES -> {
                displaySettings.syncXbl
            }

            XboxLiveSettingType.LANGUAGE -> { false }
        }
    }

    /**
     * Only LANGUAGE shows a value, the current Xbox language title. Every toggle row gets an empty
     * string.
     */
    fun valueFoSetting(setting: XboxLiveSettingType): String {
        return when (setting) {
            XboxLiveSettingType.DISPLAY_ACHIEVEMENTS -> { "" }
            XboxLiveSettingType.IGNORE_ZERO_ACHIEVEMENTS -> { "" }
            XboxLiveSettingType.SYNC_GAMES -> { "" }
            XboxLiveSettingType.LANGUAGE -> { userCoordinator.xbnLanguage.title() }
        }
    }

    // region Actions
    fun itemChangedSelection(item: XboxLiveSettingType, isSelected: Boolean) {
        // This one settings object is changed through its data in the branch below and then passed
        // to updateSettings, so the changes and the save use the same instance.
        val displaySettings = userCoordinator.settings.displaySettings

        when(item) {
            XboxLiveSettingType.LANGUAGE -> { }

            XboxLiveSettingType.DISPLAY_ACHIEVEMENTS -> {
                // XBOX_LIVE is removed first and added back only when deselected, so it is never
                // listed twice. For example, hidden [A, XBOX_LIVE] becomes [A] when selected, and
                // [A, XBOX_LIVE] when deselected.
                val hiddenItems = displaySettings.hiddenItems().toMutableList()
                hiddenItems.remove(UserProfileSectionType.XBOX_LIVE)
                if (!isSelected) {
                    // Track
                    val args = mapOf(TrackKey.SELECTION to UserProfileSectionType.XBOX_LIVE.trackKey)
                    // The hide event is logged only when the section is hidden, not when it is
                    // shown again.
                    Analytics.logEvent(type = AnalyticType.PROFILE_ITEM_HIDDEN, args = args)
                    hiddenItems.add(UserProfileSectionType.XBOX_LIVE)
                }
                // The hidden list is saved as a CSV of each section's value.
                displaySettings.data.hiddenProfileItemsCsv = hiddenItems.map { it.value.toString() }.toCsv()
            }

            XboxLiveSettingType.IGNORE_ZERO_ACHIEVEMENTS -> {
                displaySettings.data.hideZeroAchievements = isSelected
                // Analytics records only the switch to ignoring zero achievements, not the switch
                // back.
                if (isSelected) { Analytics.logEvent(type = AnalyticType.IGNORE_ZERO_ACHIEVEMENTS) }
            }

            XboxLiveSettingType.SYNC_GAMES -> {
                displaySettings.data.syncXbl = isSelected
            }
        }

        // This runs for every item, including LANGUAGE, whose branch changes nothing.
        userCoordinator.updateSettings(displaySettings=displaySettings)
    }

    fun updateLanguage(language: Language) {
        // Local settings are saved only when the choice differs from the current language.
        if (language != userCoordinator.xbnLanguage) {
            val localSettings = userCoordinator.localSettings
            localSettings.xbnLanguageInt = language.value
            userCoordinator.saveLocalSettings(localSettings)
        }
    }

    /**
     * This builds the language picker from the Xbox language list and preselects the current
     * language's value.
     */
    fun languages(): SortFilterBundle {
        return SortFilterBundle(
            items = Language.XBNLanguages,
            title = AppContext.instance.getString(R.string.select_language),
            selectedItem = userCoordinator.xbnLanguage.value
        )
    }
    // endregion

}
