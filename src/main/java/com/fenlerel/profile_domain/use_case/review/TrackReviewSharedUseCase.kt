/*
 * Sends one analytics event, with no parameters, each time a review is shared.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackReviewSharedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.REVIEW_SHARED.key)
    }
}
