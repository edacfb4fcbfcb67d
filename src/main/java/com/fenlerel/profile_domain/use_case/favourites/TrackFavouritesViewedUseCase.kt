/*
 * Sends one favourites-viewed analytics event whose only parameter is the isDeviceUser flag,
 * stored under the user-owned key, so views of one's own list can be told apart.
 */
package com.fenlerel.profile_domain.use_case.favourites

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackFavouritesViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            event = AnalyticEvent.FAVOURITES_VIEWED.key,
            params = mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }

}
