/*
 * Deletes a custom list for the logged-in user, then drops its id from the stored list order in
 * display settings and tracks a deletion event with the list type. The delete must succeed first;
 * a failure is returned before settings or analytics are touched.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository

class DeleteCustomXbnListUseCase(
    private val xbnListRepository: XBNListRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker,
) {
    suspend operator fun invoke(listId: String, type : XBNListType): Result<Any> {
        val settings = loggedInUserRepository.settings().displaySettings
        // A mutable copy of the order is taken so the id can be removed and the result assigned
        // back to the settings object.
        val order = settings.xbnListOrder.toMutableList()
        val result = xbnListRepository.deleteList(listId, loggedInUserRepository.userId())
        // onFailure is inline, so this return leaves invoke itself and skips every later step.
        result.onFailure { return Result.failure(it) }

        // Settings are written only when the id was actually in the order, e.g. order [a, b] with
        // id b becomes [a].
        if(order.contains(listId)) {
            order.remove(listId)
            settings.xbnListOrder = order
            settingsRepository.updateDisplaySettings(settings, loggedInUserRepository.userId())
        }

        eventTracker.track(AnalyticEvent.XBN_LIST_DELETED.key, mapOf(
            AnalyticEventKey.LIST_TYPE.value to type.trackKey
        ))
        // The success value is an empty string; callers only learn that the delete went through.
        return Result.success("")
    }
}
