/*
 * Sends one community-item-selected analytics event through the injected EventTracker on each
 * call.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackCommunityRatingSelectedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        // The TYPE entry "Rating" is all that separates this event from the List and Review
        // selections.
        eventTracker.track(
            AnalyticEvent.COMMUNITY_ITEM_SELECTED.key, mapOf(
                AnalyticEventKey.TYPE.value to "Rating"
            )
        )
    }
}
