/*
 * Saves which user lists are hidden and the order they appear in, both held in the logged-in
 * user's display settings. The hidden ids are rebuilt from the stored ones, and events are tracked
 * for hiding and for reordering. The display settings are sent back only when either value
 * changed.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class SaveListSettingsUseCase(
    private val user: LoggedInUserRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        listOrder: List<String>,
        hiddenListIds: List<String>,
    ): Result<*> {
        var updateRequired = false
        val userSettings = user.settings()
        val displaySettings = userSettings.displaySettings

        val updatedHiddenLists = displaySettings.hiddenListIds.toMutableList()
        // Only the ids of the list types in LISTS are added or removed, and other stored hidden
        // ids are kept. Example: stored [a] and requested [b] give [b], with updateRequired set.
        UserListType.LISTS.forEach { list ->
            if (hiddenListIds.contains(list.listId()) && !updatedHiddenLists.contains(list.listId())) {
                updateRequired = true
                updatedHiddenLists.add(list.listId())
            } else if (!hiddenListIds.contains(list.listId()) && updatedHiddenLists.contains(list.listId())) {
                updateRequired = true
                updatedHiddenLists.remove(list.listId())
            }
        }

        if (updateRequired) {
            eventTracker.track(AnalyticEvent.LIST_HIDDEN.key)
        }

        if (listOrder != displaySettings.listOrder) {
            eventTracker.track(AnalyticEvent.LIST_REORDERED.key)
        }

        // The order and the hidden ids are written together, so a reorder alone also resends the
        // hidden list.
        if (updateRequired || displaySettings.listOrder != listOrder) {
            displaySettings.listOrder = listOrder
            displaySettings.hiddenListIds = updatedHiddenLists
            return user.updateDisplaySettings(displaySettings)
        } else {
            return Result.success("")
        }
    }
}
