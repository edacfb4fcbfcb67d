/*
 * Saves a PSN list for the logged-in user: a blank id creates it, and any other id updates it. On
 * create, the user's current PSN list order is copied before the repository call. The new list's
 * id is appended after success, and the order is written back to the display settings and
 * persisted through the settings repository. Both paths track an event tagged with the list type's
 * track key, and only after success. With no logged-in user, it fails with a bare Exception.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository

class SavePsnListUseCase(
    private val user: LoggedInUserRepository,
    private val repository: PSNListRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        list: PSNList,
    ): Result<PSNList> {
        val userId = user.user()?.id ?: return Result.failure(Exception())
        return if (list.id.isBlank()) {
            // Capture current order before create
            val displaySettings = user.settings().displaySettings
            // Copies the order into a mutable list so the new id can be appended without altering
            // the original list in place.
            val updatedOrder = displaySettings.psnListOrder.toMutableList()

            repository.createList(list, userId)
                .onSuccess { createdList ->
                    // Append new ID to order list and persist it
                    if (!updatedOrder.contains(createdList.id)) {
                        updatedOrder.add(createdList.id)
                    }
                    // Replaces the order on the settings object from user.settings() before that
                    // same object is saved.
                    displaySettings.psnListOrder = updatedOrder
                    settingsRepository.updateDisplaySettings(displaySettings, userId)
                    eventTracker.track(
                        event = AnalyticEvent.PSN_LIST_CREATED.key,
                        params = mapOf(AnalyticEventKey.LIST_TYPE.value to list.type.trackKey)
                    )
                }
                .onFailure { error -> return Result.failure(error) }
        } else {
            // Updates leave the stored list order untouched, because the list keeps its existing
            // place.
            repository.updateList(list, userId)
                .onSuccess {
                    eventTracker.track(
                        event = AnalyticEvent.PSN_LIST_EDITED.key,
                        params = mapOf(AnalyticEventKey.LIST_TYPE.value to list.type.trackKey)
                    )
                }
                .onFailure { error -> return Result.failure(error) }
        }
    }
}
