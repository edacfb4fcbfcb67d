/*
 * Sends one analytics event on each call, recording that a game's achievements were viewed.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGameAchievementsViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        isDeviceUser: Boolean
    ) {
        eventTracker.track(
            event = AnalyticEvent.XBN_GAME_ACHIEVEMENTS_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
