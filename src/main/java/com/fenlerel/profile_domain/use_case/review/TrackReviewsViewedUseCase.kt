/*
 * Sends a reviews-viewed analytics event whose only parameter, under the user-owned key, carries
 * the caller's isDeviceUser flag unchanged.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackReviewsViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.REVIEWS_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser,
            )
        )
    }
}
