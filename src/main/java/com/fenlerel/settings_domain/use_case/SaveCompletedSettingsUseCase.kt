/*
 * Saves the completed-games settings. The sort type goes to the local settings cache, and hidden
 * platforms and a custom platform order go to the logged-in user's display settings. Incoming
 * values are first compared with both stored copies to fire analytics events, then the stored
 * objects are changed and persisted. The display settings are sent to the repository only when one
 * of their values changed; otherwise a success result is returned directly.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.game_domain.model.game.Platform

class SaveCompletedSettingsUseCase(
    private val settingsRepository: SettingsRepository,
    private val loggedInUser: LoggedInUserRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        sortType: CollectionSortType,
        platformOrder: List<Platform>,
        hiddenPlatforms: List<Platform>,
    ): Result<*> {
        val settings = settingsRepository.localUserSettings()
        val displaySettings = loggedInUser.settings().displaySettings

        if (settings.completedGamesSortType != sortType) {
            eventTracker.track(AnalyticEvent.COMPLETED_GAMES_SORT_CHANGED.key)
        }

        if (displaySettings.completedPlatformOrder.sortedBy { it.value }.map { it.value } != platformOrder.sortedBy { it.value }.map { it.value }) {
            eventTracker.track(AnalyticEvent.COMPLETED_GAMES_REORDERED.key)
        }

        if (displaySettings.completedHiddenPlatforms.sortedBy { it.value }.map { it.value } != hiddenPlatforms.sortedBy { it.value } .map { it.value }) {
            eventTracker.track(AnalyticEvent.COMPLETED_GAMES_PLATFORM_HIDDEN.key)
        }

        //Update sort Type
        settings.completedGamesSortType = sortType
        // The sort type is cached on every call, whether or not it changed and whether or not the
        // display-settings update below runs.
        settingsRepository.cacheLocalUserSettings(settings)

        // Update hidden platforms
        var updateRequired = false
        // Both lists are sorted by value first, so the same platforms in a different order count
        // as unchanged and are not written back.
        if (displaySettings.completedHiddenPlatforms.sortedBy { it.value } != hiddenPlatforms.sortedBy { it.value }) {
            displaySettings.completedHiddenPlatforms = hiddenPlatforms
            updateRequired = true
        }

        //Update custom order
        if (sortType == CollectionSortType.CUSTOM && displaySettings.completedPlatformOrder != platformOrder) {
            // A new order is stored only while the sort type is CUSTOM, and this comparison keeps
            // order, so [A, B] against [B, A] counts as a change.
            updateRequired = true
            displaySettings.completedPlatformOrder = platformOrder
        }

        if (updateRequired) {
            return loggedInUser.updateDisplaySettings(displaySettings)
        } else {
            return Result.success("")
        }
    }
}
