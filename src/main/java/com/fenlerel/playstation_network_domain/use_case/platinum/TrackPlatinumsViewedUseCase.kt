/*
 * Records the platinums-viewed analytics event on each call.
 */
package com.fenlerel.playstation_network_domain.use_case.platinum

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackPlatinumsViewedUseCase(
    private val eventTracker: EventTracker
) {
    /**
     * isDeviceUser is sent as a Boolean parameter under the user-owned key.
     */
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            AnalyticEvent.PSN_PLATINUMS_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
