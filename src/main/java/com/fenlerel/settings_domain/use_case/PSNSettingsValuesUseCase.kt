/*
 * Produces the PSN settings screen as titled sections of items. Each section pairs a
 * string-resource title with its items, in display order: an account section with one toggle, then
 * a display section with three toggles and a language selection. Toggle states come from the
 * logged-in user's display settings. The language comes from the local user settings held by the
 * settings repository.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.R
import com.fenlerel.settings_domain.model.PSNSetting
import com.fenlerel.settings_domain.model.PSNSettingItem
import com.fenlerel.settings_domain.model.SettingValueType

class PSNSettingsValuesUseCase(
    private val user: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): List<Pair<UIText, List<PSNSettingItem>>> {
        val displaySettings = user.settings().displaySettings
        // The PSN language is read from the local settings, not from the user's display settings.
        val settings = settingsRepository.localUserSettings()

        // The DISPLAY_PSN toggle is inverted: it is selected when PSN is absent from
        // hiddenProfileSections. LANGUAGE is a SELECTION item, so it carries a value title instead
        // of isSelected.
        return listOf(
            UIText.StringResource(R.string.account) to listOf(
                PSNSettingItem(
                    setting = PSNSetting.AUTO_SYNC,
                    title = UIText.StringResource(R.string.auto_sync_psn),
                    type = SettingValueType.TOGGLE,
                    isSelected = displaySettings.syncPsn
                )
            ),
            UIText.StringResource(R.string.display_settings) to listOf(
                PSNSettingItem(
                    setting = PSNSetting.DISPLAY_PSN,
                    title = UIText.StringResource(R.string.display_psn),
                    type = SettingValueType.TOGGLE,
                    isSelected = displaySettings.hiddenProfileSections.contains(UserProfileSection.PSN).not()
                ),
                PSNSettingItem(
                    setting = PSNSetting.IGNORE_ZERO_TROPHIES,
                    title = UIText.StringResource(R.string.ignore_zero_trophies),
                    type = SettingValueType.TOGGLE,
                    isSelected = displaySettings.hideZeroTrophies
                ),
                PSNSettingItem(
                    setting = PSNSetting.SHOW_HIDDEN_TROPHIES,
                    title = UIText.StringResource(R.string.show_hidden_trophies),
                    type = SettingValueType.TOGGLE,
                    isSelected = displaySettings.showHiddenPsnTrophies
                ),
                PSNSettingItem(
                    setting = PSNSetting.LANGUAGE,
                    title = UIText.StringResource(R.string.language),
                    type = SettingValueType.SELECTION,
                    value = UIText.StringResource(settings.psnLanguage.title)
                )
            )
        )
    }
}
