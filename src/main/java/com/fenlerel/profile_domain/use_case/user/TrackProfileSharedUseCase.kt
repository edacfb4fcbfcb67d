/*
 * Records the PROFILE_SHARED analytics event through the event tracker, once for each time it is
 * invoked.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackProfileSharedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(
    ) {
       eventTracker.track(AnalyticEvent.PROFILE_SHARED.key)
    }
}
