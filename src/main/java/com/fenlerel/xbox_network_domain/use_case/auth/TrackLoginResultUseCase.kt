/*
 * Records one analytics event per login attempt: the success key when success is true, otherwise
 * the fail key.
 */
package com.fenlerel.xbox_network_domain.use_case.auth

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackLoginResultUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(success: Boolean) {
        if (success) eventTracker.track(AnalyticEvent.XBN_LOGIN_SUCCESS.key)
        else eventTracker.track(AnalyticEvent.XBN_LOGIN_FAIL.key)
    }
}
