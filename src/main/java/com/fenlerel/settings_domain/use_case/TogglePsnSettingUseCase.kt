/*
 * Applies one PSN toggle to the logged-in user's display settings and then saves them in a
 * background coroutine. Each branch compares the current value with isSelected and returns early
 * when they already match, so no update is sent. Settings not handled here also return without
 * changes. Only the zero-trophies branch records an analytics event.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.settings_domain.model.PSNSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.fenlerel.analytics_domain.model.AnalyticEvent

class TogglePsnSettingUseCase(
    private val user: LoggedInUserRepository,
    private val eventTracker: EventTracker,
) {
    operator fun invoke(setting: PSNSetting, isSelected: Boolean) {
        val settings = user.settings().displaySettings
        when (setting) {
            PSNSetting.DISPLAY_PSN -> {
                // Edits a copy and then assigns the whole list back, so the settings object gets a
                // new list.
                val sections = settings.hiddenProfileSections.toMutableList()
                // Selecting DISPLAY_PSN unhides the PSN section, and clearing it hides the
                // section.
                if (sections.contains(UserProfileSection.PSN) && isSelected) {
                    sections.remove(UserProfileSection.PSN)
                    settings.hiddenProfileSections = sections
                } else if (!sections.contains(UserProfileSection.PSN) && !isSelected) {
                    sections.add(UserProfileSection.PSN)
                    settings.hiddenProfileSections = sections
                } else return
            }
            PSNSetting.AUTO_SYNC -> {
                if (settings.syncPsn != isSelected) settings.syncPsn = isSelected else return
            }
            PSNSetting.IGNORE_ZERO_TROPHIES -> {
                if (settings.hideZeroTrophies != isSelected) {
                    settings.hideZeroTrophies = isSelected
                    eventTracker.track(AnalyticEvent.IGNORE_ZERO_TROPHIES.key)
                } else return
            }
            PSNSetting.SHOW_HIDDEN_TROPHIES -> {
                if (settings.showHiddenPsnTrophies != isSelected) {
                    settings.showHiddenPsnTrophies = isSelected
                } else return
            }
            else -> return
        }
        // Runs on GlobalScope, so invoke returns before the update finishes and callers have
        // nothing to wait on.
        GlobalScope.launch(Dispatchers.IO) {
            user.updateDisplaySettings(settings)
        }
    }
}
