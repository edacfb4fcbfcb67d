/*
 * Saves an XBN list for the logged-in user. A list with a blank id is created, and its new id is
 * appended to the user's display-order setting. Any other list is updated in place. After the
 * repository call succeeds, one analytics event tagged with the list's type is sent.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository

class SaveXbnListUseCase(
    private val user : LoggedInUserRepository,
    private val repository: XBNListRepository,
    private val settingsRepository: SettingsRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(list: XBNList) : Result<XBNList> {
        // With no logged-in user, this returns a failure holding a bare Exception, and no
        // repository call is made.
        val userId = user.user()?.id ?: return Result.failure(Exception())
        return if(list.id.isBlank()) {
            val settings = user.settings().displaySettings
            val listOrder = settings.xbnListOrder.toMutableList()
            // If the create fails, the function returns here, so the order setting and analytics
            // are not touched.
            val result = repository.createList(list, userId).getOrElse { return Result.failure(it) }
            // This check stops the same id from being added to the display order twice.
            if (!listOrder.contains(result.id))
                listOrder.add(result.id)
            settings.xbnListOrder = listOrder
            settingsRepository.updateDisplaySettings(settings, userId)
            eventTracker.track(AnalyticEvent.XBN_LIST_CREATED.key, mapOf(
                AnalyticEventKey.LIST_TYPE.value to list.type.trackKey
            ))
            Result.success(result)
        } else {
            // If the update fails, the function returns before the edit event is tracked.
            val result = repository.updateList(list, userId).getOrElse { return Result.failure(it) }
            eventTracker.track(AnalyticEvent.XBN_LIST_EDITED.key, mapOf(
                AnalyticEventKey.LIST_TYPE.value to list.type.trackKey
            ))
            Result.success(result)
        }
    }
}
