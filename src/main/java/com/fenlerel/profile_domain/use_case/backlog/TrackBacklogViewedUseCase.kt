/*
 * Records a backlog-viewed analytics event with one parameter, keyed by USER_OWNED, carrying the
 * caller's isDeviceUser flag as its value.
 */
package com.fenlerel.profile_domain.use_case.backlog

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackBacklogViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.BACKLOG_VIEWED.key,
            params = mapOf(AnalyticEventKey.USER_OWNED.value to isDeviceUser)
        )
    }
}
