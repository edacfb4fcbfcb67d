/*
 * Records which sign-up page was viewed by mapping page numbers 1 to 5 to their own analytics
 * event keys.
 */
package com.fenlerel.onboarding_domain.use_cases

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackSignUpPageViewedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(page: Int){
        // A page number outside 1 to 5, such as 0 or 6, matches no branch and tracks nothing.
        when(page){
            1 -> eventTracker.track(AnalyticEvent.SIGNUP_P1.key)
            2 -> eventTracker.track(AnalyticEvent.SIGNUP_P2.key)
            3 -> eventTracker.track(AnalyticEvent.SIGNUP_P3.key)
            4 -> eventTracker.track(AnalyticEvent.SIGNUP_P4.key)
            5 -> eventTracker.track(AnalyticEvent.SIGNUP_P5.key)
        }
    }
}
