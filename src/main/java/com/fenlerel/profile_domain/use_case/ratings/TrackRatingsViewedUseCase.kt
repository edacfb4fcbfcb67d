/*
 * Sends one ratings-viewed analytics event through the event tracker for each call, with no other
 * work or return value.
 */
package com.fenlerel.profile_domain.use_case.ratings

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackRatingsViewedUseCase(
    private val eventTracker: EventTracker
) {

    /**
     * The isDeviceUser flag is sent unchanged as the only event parameter, under the user-owned
     * key.
     */
    operator fun invoke(isDeviceUser: Boolean){

        eventTracker.track(
            event = AnalyticEvent.RATINGS_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
