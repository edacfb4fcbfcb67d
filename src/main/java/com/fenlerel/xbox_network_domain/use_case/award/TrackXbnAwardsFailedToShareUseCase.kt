/*
 * Logs the analytics event for a failed awards share.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackXbnAwardsFailedToShareUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(
            event = AnalyticEvent.XBN_AWARDS_SHARE_FAILED.key
        )
    }
}
