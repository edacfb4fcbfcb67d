/*
 * Logs the analytics event for a successful awards share; it carries no parameters and pairs with
 * the share-failed tracker.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackXbnAwardsSharedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(
            event = AnalyticEvent.XBN_AWARDS_SHARED.key
        )
    }
}
