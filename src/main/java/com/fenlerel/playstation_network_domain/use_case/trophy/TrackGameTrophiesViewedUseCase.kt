/*
 * Records one analytics event each time a game's trophy list is viewed, tagged with whether those
 * trophies belong to the device's own user.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGameTrophiesViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke( isDeviceUser: Boolean) {
        eventTracker.track(
            AnalyticEvent.PSN_GAME_TROPHIES_VIEWED.key,
            mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
