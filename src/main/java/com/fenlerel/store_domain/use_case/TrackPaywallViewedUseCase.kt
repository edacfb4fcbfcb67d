/*
 * Records one analytics event saying the premium paywall was shown; it takes no arguments and
 * returns nothing.
 */
package com.fenlerel.store_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackPaywallViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.PREMIUM_VIEWED.key)
    }
}
