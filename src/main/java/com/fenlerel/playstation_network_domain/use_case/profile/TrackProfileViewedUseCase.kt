/*
 * Sends one PSN profile-viewed analytics event per call.
 */
package com.fenlerel.playstation_network_domain.use_case.profile

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackProfileViewedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * isDeviceUser becomes the event's USER_OWNED parameter, its only parameter.
     */
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.PSN_PROFILE_VIEWED.key,
            params = mapOf(AnalyticEventKey.USER_OWNED.value to isDeviceUser)
        )
    }
}
