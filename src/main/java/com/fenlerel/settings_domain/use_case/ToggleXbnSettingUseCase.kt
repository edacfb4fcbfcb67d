/*
 * Applies one XBN toggle to the logged-in user's display settings and then saves them in a
 * background coroutine. Each branch returns early when the stored value already equals isSelected,
 * so no update is sent. Unhandled settings also return. Only the zero-achievements branch records
 * an analytics event.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.settings_domain.model.XBNSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.fenlerel.analytics_domain.model.AnalyticEvent

class ToggleXbnSettingUseCase(
    private val user: LoggedInUserRepository,
    private val eventTracker: EventTracker,
) {
    operator fun invoke(setting: XBNSetting, isSelected: Boolean) {
        val settings = user.settings().displaySettings
        when (setting) {
            XBNSetting.DISPLAY_XBN -> {
                // Edits a copy and then assigns the whole list back, so the settings object gets a
                // new list.
                val sections = settings.hiddenProfileSections.toMutableList()
                // Selecting DISPLAY_XBN unhides the XBN section, and clearing it hides the
                // section.
                if (sections.contains(UserProfileSection.XBN) && isSelected) {
                    sections.remove(UserProfileSection.XBN)
                    settings.hiddenProfileSections = sections
                } else if (!sections.contains(UserProfileSection.XBN) && !isSelected) {
                    sections.add(UserProfileSection.XBN)
                    settings.hiddenProfileSections = sections
                } else return
            }
            XBNSetting.AUTO_SYNC -> {
                if (settings.syncXbn != isSelected) settings.syncXbn = isSelected else return
            }
            XBNSetting.IGNORE_ZERO_ACHIEVEMENTS -> {
                if (settings.hideZeroAchievements != isSelected) {
                    settings.hideZeroAchievements = isSelected
                    eventTracker.track(AnalyticEvent.IGNORE_ZERO_ACHIEVEMENTS.key)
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
