/*
 * Sends the GOTY_VIEWED analytics event through the event tracker with a single parameter, keyed
 * by USER_OWNED, that carries the isDeviceUser flag.
 */
package com.fenlerel.profile_domain.use_case.goty

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackGotyTimelineViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.GOTY_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
