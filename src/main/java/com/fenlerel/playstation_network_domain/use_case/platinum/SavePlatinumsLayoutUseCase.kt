/*
 * Saves a chosen portrait layout for the logged-in user's platinum list, then records an analytics
 * event. The stored display config and landscape layout are read back and written unchanged, so
 * only the portrait value changes.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class SavePlatinumsLayoutUseCase(
    private val settingsRepository: SettingsRepository,
    private val userRepository: LoggedInUserRepository,
    private val eventTracker: EventTracker,
) {
    suspend operator fun invoke(config: PSNPlatinumsListLayoutConfig): Result<Any> {
        // With no logged-in user, the call fails with a bare exception, and nothing is saved or
        // tracked.
        val user = userRepository.user() ?: return Result.failure(Exception())

        val layout = settingsRepository.getSettings(user.id).listDisplaySettings.psnPlatinumsLayout
        val listPortrait = config
        val settings = settingsRepository.getSettings(user.id)
        val result = settingsRepository.updatePsnPlatinumsListDisplaySettings(
            settingsId = settings.listDisplaySettings.id,
            userId = user.id,
            listDisplayConfig = layout,
            portraitConfig = listPortrait,
            landscapeConfig = settingsRepository.getSettings(user.id).listDisplaySettings.psnPlatinumListLayoutLandscape
        )

        // A failed update returns early, so the layout-changed event is tracked only after a
        // successful save.
        result.exceptionOrNull()?.let {
            return Result.failure(it)
        }

        eventTracker.track(AnalyticEvent.PSN_PLATINUM_LAYOUT_CHANGED.key)

        return result
    }
}
