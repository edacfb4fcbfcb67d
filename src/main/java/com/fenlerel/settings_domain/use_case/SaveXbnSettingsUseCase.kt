/*
 * Applies a batch of XBN settings items to the logged-in user's display settings and persists them
 * in one update call. Each item is matched on its setting and changes a field only where the
 * stored value differs, and a changed zero-achievements flag also sends an analytics event. A
 * non-null language is written to the separately cached local user settings, while list order and
 * hidden lists from `lists` always overwrite the stored values.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSettings
import com.fenlerel.settings_domain.model.XBNSetting
import com.fenlerel.settings_domain.model.XBNSettingItem

class SaveXbnSettingsUseCase(
    private val user: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        settings: List<XBNSettingItem>,
        lists: ProfileLayoutXbnSettings,
        language: Language?
    ): Result<Any> {
        // The same display settings object is changed by every branch below and is then passed to
        // the final update, so all edits travel together.
        val displaySettings = user.settings().displaySettings

        settings.forEach {
            when (it.setting) {
                XBNSetting.DISPLAY_XBN -> {
                    val hiddenProfileSections =
                        displaySettings.hiddenProfileSections.toMutableList()

                    // A selected item means the section is shown: XBN hidden and selected removes
                    // it, XBN visible and unselected adds it, and any other combination leaves the
                    // list unchanged.
                    if (hiddenProfileSections.contains(UserProfileSection.XBN) && it.isSelected) {
                        hiddenProfileSections.remove(UserProfileSection.XBN)
                    } else if (!hiddenProfileSections.contains(UserProfileSection.XBN) && !it.isSelected) {
                        hiddenProfileSections.add(UserProfileSection.XBN)
                    }

                    displaySettings.hiddenProfileSections = hiddenProfileSections
                }
                XBNSetting.AUTO_SYNC -> {
                    displaySettings.syncXbn = it.isSelected
                }
                XBNSetting.IGNORE_ZERO_ACHIEVEMENTS -> {
                    // The analytics event fires only on a real change, so saving with an unchanged
                    // value tracks nothing.
                    if (displaySettings.hideZeroAchievements != it.isSelected) {
                        displaySettings.hideZeroAchievements = it.isSelected

                        eventTracker.track(
                            event = AnalyticEvent.IGNORE_ZERO_ACHIEVEMENTS.key
                        )
                    }
                }
                else -> Unit
            }
        }

        // From here `settings` names the local user settings, not the item list parameter.
        val settings = settingsRepository.localUserSettings()

        // The local cache is written only when the language is non-null and differs from the
        // stored one.
        if (language != null && settings.xbnLanguage != language) {
            settings.xbnLanguage = language
            settingsRepository.cacheLocalUserSettings(settings)
        }

        // Order is kept as given, reduced to list ids.
        displaySettings.xbnListOrder = lists.order.map { it.listId }

        displaySettings.hiddenXbnLists = lists.hiddenIds

        // Runs even when no item changed anything, and its result is returned to the caller.
        return user.updateDisplaySettings(displaySettings)
    }
}
