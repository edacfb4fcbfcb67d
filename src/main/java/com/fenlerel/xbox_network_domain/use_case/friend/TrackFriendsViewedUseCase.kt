/*
 * Records one analytics event, keyed by the friends-viewed event key, on each call, with no extra
 * parameters.
 */
package com.fenlerel.xbox_network_domain.use_case.friend

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackFriendsViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(){
        eventTracker.track(
            AnalyticEvent.XBN_FRIENDS_VIEWED.key,
        )
    }
}
