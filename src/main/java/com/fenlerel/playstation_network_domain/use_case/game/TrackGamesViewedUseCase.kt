/*
 * Records an analytics event when the PSN games screen is viewed, attaching a USER_OWNED flag
 * taken from isDeviceUser.
 */
package com.fenlerel.playstation_network_domain.use_case.game

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGamesViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean) {
        // Sends the event key with a one-entry map, so the ownership flag is the only parameter.
        eventTracker.track(
            event = AnalyticEvent.PSN_GAMES_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
