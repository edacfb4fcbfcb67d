/*
 * Reports a community item selection to the analytics tracker, tagged with the game-of-the-year
 * type. It takes no input and returns nothing.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackCommunityGotySelectedUseCase(
    private val eventTracker: EventTracker
) {

    operator fun invoke() {
        eventTracker.track(
            event = AnalyticEvent.COMMUNITY_ITEM_SELECTED.key,
            params = mapOf(
                AnalyticEventKey.TYPE.value to "Game of the year"
            )
        )
    }
}
