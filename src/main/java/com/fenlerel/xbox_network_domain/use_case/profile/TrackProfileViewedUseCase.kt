/*
 * Records a profile-viewed analytics event carrying one attribute, the caller's isDeviceUser flag
 * stored under the USER_OWNED key.
 */
package com.fenlerel.xbox_network_domain.use_case.profile

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackProfileViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Each call sends one event; nothing is returned or retried here.
     */
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            AnalyticEvent.XBN_PROFILE_VIEWED.key,
            mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser,
            )

        )
    }
}
