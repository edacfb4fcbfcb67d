/*
 * Builds the Steam settings screen data from the logged-in user's display settings as titled
 * groups of toggle items. It returns two groups, account and display, each holding one item whose
 * selected state mirrors a stored value. `ToggleSteamSettingUseCase` writes these same two fields
 * back, so the item states here match what a toggle changes there.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.R
import com.fenlerel.settings_domain.model.SettingValueType
import com.fenlerel.settings_domain.model.SteamSetting
import com.fenlerel.settings_domain.model.SteamSettingItem

class SteamSettingsValuesUseCase(
    private val user: LoggedInUserRepository
) {
    operator fun invoke(): List<Pair<UIText, List<SteamSettingItem>>> {
        val displaySettings = user.settings().displaySettings

        // Group order in this list is the order the groups are returned in.
        return listOf(
            Pair(
                first = UIText.StringResource(R.string.account),
                second = listOf(
                    SteamSettingItem(
                        setting = SteamSetting.AUTO_SYNC,
                        title = UIText.StringResource(R.string.auto_sync_psn),
                        type = SettingValueType.TOGGLE,
                        isSelected = displaySettings.syncSteam
                    )
                )
            ),
            Pair(
                first = UIText.StringResource(R.string.display_settings),
                second = listOf(
                    SteamSettingItem(
                        setting = SteamSetting.DISPLAY_STEAM,
                        title = UIText.StringResource(R.string.display_steam),
                        type = SettingValueType.TOGGLE,
                        isSelected = !displaySettings.hiddenProfileSections.contains(UserProfileSection.STEAM)
                    )
                )
            )
        )
    }
}
