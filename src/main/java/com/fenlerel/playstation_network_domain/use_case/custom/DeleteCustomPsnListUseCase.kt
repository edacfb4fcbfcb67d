/*
 * Deletes a custom list, then removes its id from the logged-in user's display-settings list
 * order, and finally reports the deletion to analytics. The list must be deleted first: if that
 * fails, the failure is returned at once, so the order and analytics stay unchanged.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository

/**
 * Handles the coordinated deletion of the list and the ID reference from the settings.psnListOrder.
 */
class DeleteCustomPsnListUseCase(
    private val psnListRepository: PSNListRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(listId: String, type: PSNListType): Result<String> {
        // 1. Read the current list order from the display settings
        val settings = loggedInUserRepository.settings().displaySettings
        // Copied into a mutable list so the id can be removed and the result assigned back onto
        // the same settings object.
        val currentOrder = settings.psnListOrder.toMutableList()

        // 2. Delete the list document
        val deleteResult = psnListRepository.deleteList(
            listId = listId,
            userId = loggedInUserRepository.userId()
        )

        deleteResult.exceptionOrNull()?.let {
            return Result.failure(it)
        }

        // 3. Delete ID preference from Settings document
        if (currentOrder.contains(listId)) {
            // Only the first matching id is removed, and settings are written only when the id was
            // present.
            currentOrder.remove(listId)
            settings.psnListOrder = currentOrder
            settingsRepository.updateDisplaySettings(
                settings = settings,
                userId = loggedInUserRepository.userId()
            )
        }

        eventTracker.track(
            event = AnalyticEvent.PSN_LIST_DELETED.key,
            params = mapOf(
                AnalyticEventKey.LIST_TYPE.value to type.trackKey,
            )
        )

        // A success carries an empty string, so callers get no useful payload.
        return Result.success("")
    }
}
