/*
 * Applies one Steam setting toggle to the logged-in user's display settings and saves them in the
 * background. It is the write side of `SteamSettingsValuesUseCase`: display visibility is kept as
 * the absence of STEAM from the hidden sections, and auto sync as the `syncSteam` flag. If the
 * stored value already matches, the call returns before any save is launched.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.settings_domain.model.SteamSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ToggleSteamSettingUseCase(
    private val user: LoggedInUserRepository
) {
    operator fun invoke(
        setting: SteamSetting,
        isSelected: Boolean
    ) {
        val displaySettings = user.settings().displaySettings

        // Any setting not named below takes the `else` branch, changes nothing and still reaches
        // the background update.
        when (setting) {
            SteamSetting.DISPLAY_STEAM -> {
                val hiddenProfileSections =
                    displaySettings.hiddenProfileSections.toMutableList()

                // Selected means shown, so STEAM is removed when selected and added when
                // unselected, for example hidden `[STEAM]` with `isSelected` true gives `[]`.
                when {
                    hiddenProfileSections.contains(UserProfileSection.STEAM) &&
                            isSelected -> {
                        hiddenProfileSections.remove(UserProfileSection.STEAM)
                    }
                    !hiddenProfileSections.contains(UserProfileSection.STEAM) &&
                            !isSelected -> {
                        hiddenProfileSections.add(UserProfileSection.STEAM)
                    }

                    else -> return
                }

                displaySettings.hiddenProfileSections = hiddenProfileSections
            }
            SteamSetting.AUTO_SYNC -> {
                // An equal value returns early, so repeating the same toggle makes no update call.
                if (displaySettings.syncSteam != isSelected) {
                    displaySettings.syncSteam = isSelected
                } else return
            }
            else -> Unit
        }

        // Fire-and-forget save on the IO dispatcher, whose result is never returned to the caller.
        GlobalScope.launch(Dispatchers.IO) {
            user.updateDisplaySettings(displaySettings)
        }
    }
}
