/*
 * Sends one community-item-selected analytics event through the injected EventTracker on each
 * call.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackCommunityReviewSelectedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        // The TYPE entry "Review" is all that separates this event from the List and Rating
        // selections.
        eventTracker.track(
            AnalyticEvent.COMMUNITY_ITEM_SELECTED.key, mapOf(
                AnalyticEventKey.TYPE.value to "Review"
            )
        )
    }
}
