/*
 * Records one analytics event per call for a follow change: FOLLOWED when the flag is true,
 * UNFOLLOWED when it is false.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackProfileFollowedUseCase(
   private val eventTracker: EventTracker
) {
    operator fun invoke(followed: Boolean
    ) {
        if (followed)
            eventTracker.track(AnalyticEvent.FOLLOWED.key)
        else
            eventTracker.track(AnalyticEvent.UNFOLLOWED.key)
    }
}
