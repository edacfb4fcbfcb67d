/*
 * Records one analytics event when the completed-games screen is viewed, with a single parameter
 * under the user-owned key taken from isDeviceUser.
 */
package com.fenlerel.profile_domain.use_case.completed

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackCompletedGamesViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.COMPLETED_GAMES_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
