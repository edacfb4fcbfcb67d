/*
 * Backs a PSN settings screen. It supplies an ordered list of header and toggle rows, reports each
 * row's current state and display value from the logged-in user's settings, and writes changes
 * back. Toggle changes edit `userCoordinator.settings.displaySettings` and push the whole object
 * through `updateSettings`. The language choice is instead stored in local settings through
 * `saveLocalSettings`, and `languages()` builds the picker bundle whose selection feeds
 * `updateLanguage`.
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

class PSNSettingsViewModel : BaseViewModel(
        LoggedInUserCoordinator()
) {

    enum class PSNSettingType {
        DISPLAY_TROPHIES,
        IGNORE_ZERO_TROPHIES,
        SYNC_GAMES,
        SHOW_HIDDEN_TROPHIES,
        LANGUAGE;

        /**
         * Resolves the string through `AppContext.instance` on every call, so that context must be
         * set up before titles are read.
         */
        fun title(): String {
            return when(this) {
                DISPLAY_TROPHIES -> AppContext.instance.getString(R.string.psn_setting_display_trophies)
                IGNORE_ZERO_TROPHIES -> AppContext.instance.getString(R.string.psn_setting_ignore_zero_trophies)
                SYNC_GAMES -> AppContext.instance.getString(R.string.psn_setting_sync_games)
                SHOW_HIDDEN_TROPHIES -> AppContext.instance.getString(R.string.psn_setting_show_hidden_trophies)
                LANGUAGE -> AppContext.instance.getString(R.string.language)
            }
        }
    }

    /**
     * Headers and settings share one list whose order is the display order: `SYNC_GAMES` sits
     * under the account header and the other four under the display header. The header strings are
     * read once, when the view model is created.
     */
    val settings = listOf(
            PSNSettingItem(header = AppContext.instance.getString(R.string.game_service_account_settings)),
            PSNSettingItem(setting = PSNSettingType.SYNC_GAMES),

            PSNSettingItem(header = AppContext.instance.getString(R.string.game_service_display_settings)),
            PSNSettingItem(setting = PSNSettingType.DISPLAY_TROPHIES),
            PSNSettingItem(setting = PSNSettingType.IGNORE_ZERO_TROPHIES),
            PSNSettingItem(setting = PSNSettingType.SHOW_HIDDEN_TROPHIES),
            PSNSettingItem(setting = PSNSettingType.LANGUAGE),
    )

    /**
     * Reads state fresh from `userCoordinator` on each call, so it reflects earlier
     * `itemChangedSelection` writes. `LANGUAGE` is a value row rather than a toggle, so it always
     * reports false.
     */
    fun isSettingSelected(setting: PSNSettingType): Boolean {
        val displaySettings = userCoordinator.settings.displaySettings
        return when(setting) {
            PSNSettingType.DISPLAY_TROPHIES -> {
                // This row is inverted: it is selected when PSN is absent from the hidden profile
                // sections.
                !displaySettings.hiddenItems().contains(UserProfileSectionType.PSN)
            }
            PSNSettingType.IGNORE_ZERO_TROPHIES -> displaySettings.hideZeroTrophies
            PSNSettingType.SYNC_GAMES -> displaySettings.syncPsn
            PSNSettingType.SHOW_HIDDEN_TROPHIES -> displaySettings.showHiddenPsnTrophies
            PSNSettingType.LANGUAGE -> false
        }
    }

    /**
     * Only `LANGUAGE` shows a value, the current PSN language's title; every toggle row returns an
     * empty string.
     */
    fun valueFoSetting(setting: PSNSettingType): String {
        return when(setting) {
            PSNSettingType.DISPLAY_TROPHIES -> ""

            PSNSettingType.IGNORE_ZERO_TROPHIES -> ""

            PSNSettingType.SYNC_GAMES -> ""

            PSNSettingType.SHOW_HIDDEN_TROPHIES -> ""

            PSNSettingType.LANGUAGE -> userCoordinator.psnLanguage.title()
        }
    }

    fun updateLanguage(language: Language) {
        // Selecting the language that is already current writes nothing.
        if (language != userCoordinator.psnLanguage) {
            val localSettings = userCoordinator.localSettings
            localSettings.psnLanguageInt = language.value
            userCoordinator.saveLocalSettings(localSettings)
        }
    }

    fun languages(): SortFilterBundle {
        // Pairs the PSN language list and the picker title with the current language's value.
        return SortFilterBundle(
                Language.PSNLanguages,
                AppContext.instance.getString(R.string.select_language),
                userCoordinator.psnLanguage.value
        )
    }

    /**
     * Edits `displaySettings.data` in place and then sends the whole object once at the end, so
     * each call saves every display setting, not only the changed one.
     */
    fun itemChangedSelection(item: PSNSettingType, isSelected: Boolean) {
        val displaySettings = userCoordinator.settings.displaySettings
        when(item) {
            // Inverted: selected means PSN is not in the hidden items list
            PSNSettingType.DISPLAY_TROPHIES -> {
                val hiddenProfileItems = displaySettings.hiddenItems().toMutableList()
                // Clears one PSN entry and adds it back only when the row is deselected. For
                // example, with hidden `[X, PSN]`, selecting gives `[X]` and deselecting gives
                // `[X, PSN]`, so repeated toggles do not append duplicates.
                hiddenProfileItems.remove(UserProfileSectionType.PSN)
                if (!isSelected) {
                    Analytics.logEvent(AnalyticType.PROFILE_ITEM_HIDDEN, mapOf(TrackKey.SELECTION to UserProfileSectionType.PSN.trackKey))
                    hiddenProfileItems.add(UserProfileSectionType.PSN)
                }
                // Stored as a CSV of each hidden section's `value`.
                displaySettings.data.hiddenProfileItemsCsv = hiddenProfileItems.map { it.value.toString() }.toCsv()
            }
            PSNSettingType.IGNORE_ZERO_TROPHIES -> {
                displaySettings.data.hideZeroTrophies = isSelected
                // Analytics is logged only when the option is turned on, not when it is turned
                // off.
                if (isSelected){
                    Analytics.logEvent(AnalyticType.IGNORE_ZERO_TROPHIES)
                }
            }
            PSNSettingType.SYNC_GAMES -> {
                displaySettings.data.syncPsn = isSelected
            }
            PSNSettingType.SHOW_HIDDEN_TROPHIES -> {
                displaySettings.data.showHiddenPsnTrophies = isSelected
            }
            else -> {}
        }

        // Also runs for `LANGUAGE`, which reaches the empty branch, so the unchanged settings are
        // still sent.
        userCoordinator.updateSettings(displaySettings)
    }
}
