/*
 * Builds the contents of the XBN settings screen as two titled sections. The account section holds
 * the auto-sync toggle. The display section holds the XBN visibility toggle, the zero-achievements
 * toggle and the language selection. Toggle states come from the logged-in user's display
 * settings, while the language comes from the locally stored settings. Both repositories are read
 * again on every call.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.R
import com.fenlerel.settings_domain.model.SettingValueType
import com.fenlerel.settings_domain.model.XBNSetting
import com.fenlerel.settings_domain.model.XBNSettingItem

class XBNSettingsValuesUseCase internal constructor (
    private val user: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository
) {
    /**
     * Each pair holds a section heading first and that section's items second, in display order.
     */
    operator fun invoke(): List<Pair<UIText, List<XBNSettingItem>>> {
        // The XBN toggle counts as selected when XBN is absent from the hidden profile sections.
        // The sync and zero-achievement toggles copy their flags directly.
        val userSettings = user.settings().displaySettings
        // The language item carries a value instead of a selected state and shows the title of the
        // stored language.
        val settings = settingsRepository.localUserSettings()

        // The account section comes first, then the display section.
        return listOf(
            Pair(
                first = UIText.StringResource(R.string.account),
                second = listOf(
                    XBNSettingItem(
                        setting = XBNSetting.AUTO_SYNC,
                        title = UIText.StringResource(R.string.auto_sync_psn),
                        type = SettingValueType.TOGGLE,
                        isSelected = userSettings.syncXbn
                    )
                )
            ),
            Pair(
                first = UIText.StringResource(R.string.display_settings),
                second = listOf(
                    XBNSettingItem(
                        setting = XBNSetting.DISPLAY_XBN,
                        title = UIText.StringResource(R.string.display_xbn),
                        type = SettingValueType.TOGGLE,
                        isSelected = !userSettings.hiddenProfileSections.contains(UserProfileSection.XBN)
                    ),
                    XBNSettingItem(
                        setting = XBNSetting.IGNORE_ZERO_ACHIEVEMENTS,
                        title = UIText.StringResource(R.string.ignore_zero_achievements),
                        type = SettingValueType.TOGGLE,
                        isSelected = userSettings.hideZeroAchievements
                    ),
                    XBNSettingItem(
                        setting = XBNSetting.LANGUAGE,
                        title = UIText.StringResource(R.string.language),
                        type = SettingValueType.SELECTION,
                        value = UIText.StringResource(settings.xbnLanguage.title)
                    )
                )
            )
        )
    }
}
