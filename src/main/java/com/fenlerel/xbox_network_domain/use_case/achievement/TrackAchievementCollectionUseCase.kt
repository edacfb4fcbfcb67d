/*
 * Each invocation records one analytics event, keyed by XBN_ACHIEVEMENT_COLLECTION_VIEWED, through
 * the injected EventTracker; it returns nothing.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackAchievementCollectionUseCase (
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.XBN_ACHIEVEMENT_COLLECTION_VIEWED.key)
    }
}
