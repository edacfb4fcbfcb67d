/*
 * Sets the logged-in user's avatar to a stock avatar chosen by id through the repository, and
 * records an avatar-changed analytics event tagged "Stock" only when the update succeeds.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class UpdateUserAvatarUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val eventTracker: EventTracker,
) {
    /**
     * Callers get whatever onSuccess returns, and a failed update sends no event.
     */
    suspend operator fun invoke(avatarId: Int) =
        loggedInUserRepository.updateAvatar(avatarId).onSuccess {
            eventTracker.track(
                event = AnalyticEvent.AVATAR_CHANGED.key,
                params = mapOf(AnalyticEventKey.AVATAR_TYPE.value to "Stock"),
            )
        }
}
