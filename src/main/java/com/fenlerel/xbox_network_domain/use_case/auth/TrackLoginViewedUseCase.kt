/*
 * Sends one login-viewed analytics event each time it is invoked, with no arguments or conditions.
 */
package com.fenlerel.xbox_network_domain.use_case.auth

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackLoginViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.XBN_LOGIN_VIEWED.key)
    }
}
