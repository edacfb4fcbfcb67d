/*
 * Saves collection settings. It tracks an analytics event for each changed item among sort type,
 * platform order and hidden platforms, then caches the sort type locally. It writes the display
 * settings remotely only when the hidden platforms differ, or when a custom sort brings a new
 * platform order.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.game_domain.model.game.Platform

class SaveCollectionSettingsUseCase(
    private val settingsRepository: SettingsRepository,
    private val loggedInUser: LoggedInUserRepository,
    private val eventTracker: EventTracker
) {

    suspend operator fun invoke(
        sortType: CollectionSortType,
        platformOrder: List<Platform>,
        hiddenPlatforms: List<Platform>
    ): Result<Any> {
        val local = settingsRepository.localUserSettings()
        val displaySettings = loggedInUser.settings().displaySettings
        var remoteUpdate = false

        // A change in sort type is judged against the locally cached settings, not the remote
        // display settings.
        if (local.collectionSortType != sortType) {
            eventTracker.track(AnalyticEvent.COLLECTION_SORT_CHANGED.key)
        }

        val displaySettingsPlatformOrder =
            displaySettings.collectionPlatformOrder.sortedBy { it.value }.map { it.value }
        val newPlatformOrder = platformOrder.sortedBy { it.value }.map { it.value }
        if (displaySettingsPlatformOrder != newPlatformOrder) {
            eventTracker.track(AnalyticEvent.COLLECTION_REORDERED.key)
        }

        // Both hidden lists are sorted by value first, so the same platforms in a different order
        // count as unchanged.
        val displaySettingsHiddenPlatforms =
            displaySettings.collectionHiddenPlatforms.sortedBy { it.value }
                .map { it.value }
        val newHiddenPlatforms =
            hiddenPlatforms.sortedBy { it.value }.map { it.value }
        if (displaySettingsHiddenPlatforms != newHiddenPlatforms) {
            eventTracker.track(AnalyticEvent.COLLECTION_PLATFORM_HIDDEN.key)
        }

        // The sort type is cached locally on every call and is not copied into the remote display
        // settings.
        local.collectionSortType = sortType
        settingsRepository.cacheLocalUserSettings(local)

        // For the db only update if the hiddenPlatforms differ
        if (displaySettings.collectionHiddenPlatforms.sortedBy { it.value } != hiddenPlatforms.sortedBy { it.value }) {
            displaySettings.collectionHiddenPlatforms = hiddenPlatforms
            remoteUpdate = true
        }
        // Platform order is stored only under CUSTOM sort, and this comparison keeps order, so
        // changing [A,B] to [B,A] causes a write.
        if (sortType == CollectionSortType.CUSTOM && displaySettings.collectionPlatformOrder != platformOrder) {
            displaySettings.collectionPlatformOrder = platformOrder
            remoteUpdate = true
        }

        // Returns success without a remote call when nothing changed; otherwise returns the result
        // of updateDisplaySettings.
        return if (!remoteUpdate) Result.success("")
        else loggedInUser.updateDisplaySettings(displaySettings)
    }

}
