/*
 * Records a Steam profile view as an analytics event. The event carries a single USER_OWNED
 * parameter taken from isDeviceUser.
 */
package com.fenlerel.steam_network_domain.use_case.profile

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackProfileViewedUseCase (private val eventTracker: EventTracker) {

    operator fun invoke(
        isDeviceUser: Boolean
    ) {
        // Nothing is returned, so the caller cannot see whether tracking succeeded.
        eventTracker.track(
            event = AnalyticEvent.STEAM_PROFILE_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }


}
