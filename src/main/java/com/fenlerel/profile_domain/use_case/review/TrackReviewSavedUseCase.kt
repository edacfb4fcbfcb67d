/*
 * Records an analytics event when a review is saved, with edits and new reviews sent as separate
 * events.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackReviewSavedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(isEdit: Boolean) {
        if (isEdit) {
            eventTracker.track(AnalyticEvent.REVIEW_EDITED.key)
        } else {
            eventTracker.track(AnalyticEvent.REVIEW_CREATED.key)
        }
    }
}
