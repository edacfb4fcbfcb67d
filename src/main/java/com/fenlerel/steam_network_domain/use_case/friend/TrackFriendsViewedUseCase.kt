/*
 * Records one analytics event for the friends list being viewed, tagged with whether that list
 * belongs to the device's own user.
 */
package com.fenlerel.steam_network_domain.use_case.friend

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

/**
 * Use case to record steam friends being viewed in analytics
 */
class TrackFriendsViewedUseCase(
    private val eventTracker: EventTracker
) {

    /**
     * Runs synchronously; isDeviceUser is sent under the USER_OWNED key, so false marks a list not
     * owned by the device user.
     */
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            AnalyticEvent.STEAM_FRIENDS_VIEWED.key,
            mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
