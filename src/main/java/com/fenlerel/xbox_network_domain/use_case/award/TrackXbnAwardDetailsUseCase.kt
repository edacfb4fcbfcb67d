/*
 * Logs an analytics event when award details are viewed.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackXbnAwardDetailsUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.XBN_AWARD_DETAILS_VIEWED.key,
            params = mapOf(AnalyticEventKey.USER_OWNED.value to isDeviceUser)
        )
    }
}
