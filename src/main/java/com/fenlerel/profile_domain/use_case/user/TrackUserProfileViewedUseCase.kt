/*
 * Records one profile-view analytics event per call: USER_PROFILE_VIEWED when the viewed profile
 * belongs to the device user, and USER_VIEWED otherwise.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackUserProfileViewedUseCase(
   private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean
    ) {
        if (isDeviceUser)
            eventTracker.track(AnalyticEvent.USER_PROFILE_VIEWED.key)
        else
            eventTracker.track(AnalyticEvent.USER_VIEWED.key)
    }
}
