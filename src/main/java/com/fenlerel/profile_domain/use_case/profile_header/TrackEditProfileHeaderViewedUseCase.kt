/*
 * Sends the EDIT_PROFILE_HEADER_VIEWED analytics event through the event tracker, with no
 * parameters, each time it is invoked.
 */
package com.fenlerel.profile_domain.use_case.profile_header

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackEditProfileHeaderViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke() {
        eventTracker.track(
            AnalyticEvent.EDIT_PROFILE_HEADER_VIEWED.key,
        )
    }
}
