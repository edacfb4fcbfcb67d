/*
 * Records the sign-up completed analytics event by passing its key to the event tracker on each
 * call.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackSignUpCompletedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(){
        eventTracker.track(AnalyticEvent.SIGNUP_COMPLETED.key)
    }
}
