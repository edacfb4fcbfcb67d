/*
 * Applies each PSN toggle to the user's display settings, caches a changed PSN language in local
 * user settings, replaces the PSN list order and hidden ids, then saves the display settings and
 * returns that result. The local language cache is written before, and independently of, the
 * display-settings save.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.settings_domain.model.PSNSetting
import com.fenlerel.settings_domain.model.PSNSettingItem
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSettings

class SavePsnSettingsUseCase(
    private val user: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(settings: List<PSNSettingItem>, lists: ProfileLayoutPsnSettings, language: Language?): Result<Any> {
        val displaySettings = user.settings().displaySettings
        settings.forEach {
            // Settings not handled by a branch are ignored; if the same setting appears twice, the
            // later item wins.
            when(it.setting) {
                PSNSetting.AUTO_SYNC -> displaySettings.syncPsn = it.isSelected
                PSNSetting.IGNORE_ZERO_TROPHIES -> {
                    // The event is tracked only when the value actually changes, not on every
                    // save.
                    if (displaySettings.hideZeroTrophies != it.isSelected) {
                        displaySettings.hideZeroTrophies = it.isSelected

                        eventTracker.track(AnalyticEvent.IGNORE_ZERO_TROPHIES.key)
                    }
                }
                PSNSetting.SHOW_HIDDEN_TROPHIES -> displaySettings.showHiddenPsnTrophies = it.isSelected
                PSNSetting.DISPLAY_PSN -> {
                    val sections = displaySettings.hiddenProfileSections.toMutableList()

                    // Selected means PSN is shown, so it leaves the hidden sections; for example,
                    // hidden [PSN] with isSelected true becomes [], and unselected adds PSN only
                    // if absent.
                    if (sections.contains(UserProfileSection.PSN) && it.isSelected) {
                        sections.remove(UserProfileSection.PSN)
                    } else if (!sections.contains(UserProfileSection.PSN) && !it.isSelected) {
                        sections.add(UserProfileSection.PSN)
                    }

                    displaySettings.hiddenProfileSections = sections
                }
                else -> {}
            }
        }

        val userSettings = settingsRepository.localUserSettings()
        // A null language leaves the stored language alone, and the cache is written only on a
        // real change.
        if (language != null && userSettings.psnLanguage != language) {
            userSettings.psnLanguage = language
            settingsRepository.cacheLocalUserSettings(userSettings)
        }

        // List order and hidden ids are overwritten on every call, even when settings is empty.
        displaySettings.psnListOrder = lists.order.map { it.listId }
        displaySettings.hiddenPsnLists = lists.hiddenIds

        return user.updateDisplaySettings(displaySettings)
    }
}
