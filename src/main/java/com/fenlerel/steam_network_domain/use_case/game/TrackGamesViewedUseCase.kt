/*
 * Sends the games-viewed analytics event to EventTracker, with isDeviceUser stored under the
 * USER_OWNED key as its only parameter.
 */
package com.fenlerel.steam_network_domain.use_case.game

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGamesViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.STEAM_GAMES_VIEWED.key,
            params = mapOf(AnalyticEventKey.USER_OWNED.value to isDeviceUser)
        )
    }
}
