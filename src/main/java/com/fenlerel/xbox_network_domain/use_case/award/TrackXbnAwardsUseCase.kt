/*
 * Logs the awards-viewed analytics event with one parameter, the user-owned key mapped to whether
 * the shown awards belong to the device user.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackXbnAwardsUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.XBN_AWARDS_VIEWED.key,
            params = mapOf(AnalyticEventKey.USER_OWNED.value to isDeviceUser)
        )
    }
}
