/*
 * Saves the display configuration of one of the built-in lists and picks a settings repository
 * update based on the list type. The edit event, tagged with the type's key, is tracked first.
 * This means it is recorded even when the update later fails or throws. Each branch reads the
 * user's current settings only to get the id of their list display settings record. It then passes
 * that id with the user id and the new config. The returned Result is whatever the chosen update
 * returns.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfigType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.game_domain.model.game.Platform

class SaveHardcodedListUseCase(
    private val user: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        displayConfig: ListDisplayConfig,
        type: ListDisplayConfigType,
        platform: Platform
    ): Result<Any> {
        eventTracker.track(
            event = AnalyticEvent.HARDCODED_LIST_EDITED.key,
            params = mapOf(AnalyticEventKey.LIST_TYPE.value to type.key)
        )
        // COLLECTIONS and COMPLETED have their own update calls, which take the platform. Every
        // other type goes through one shared call that takes the type instead.
        return when (type) {
            ListDisplayConfigType.COLLECTIONS -> {
                // Settings are read at save time so the update targets the id of the stored
                // display settings record.
                val currentSettings = settingsRepository.getSettings(user.userId())
                settingsRepository.updateCollectionDisplaySettings(
                    settingsId = currentSettings.listDisplaySettings.id,
                    userId = user.userId(),
                    listDisplayConfig = displayConfig,
                    platform = platform
                )
            }
            ListDisplayConfigType.COMPLETED -> {
                val currentSettings = settingsRepository.getSettings(user.userId())
                settingsRepository.updateCompletedDisplaySettings(
                    settingsId = currentSettings.listDisplaySettings.id,
                    userId = user.userId(),
                    listDisplayConfig = displayConfig,
                    platform = platform
                )
            }
            else -> {
                val currentSettings = settingsRepository.getSettings(user.userId())
                settingsRepository.updateListDisplaySettings(
                    settingsId = currentSettings.listDisplaySettings.id,
                    userId = user.userId(),
                    listDisplayConfig = displayConfig,
                    type = type
                )
            }
        }
    }
}
