/*
 * Records one analytics event when the games screen is viewed, with a single parameter saying
 * whether the games belong to the device's own user.
 */
package com.fenlerel.xbox_network_domain.use_case.game

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGamesViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.XBN_GAMES_VIEWED.key,
            params = mapOf(AnalyticEventKey.USER_OWNED.value to isDeviceUser)
        )
    }
}
