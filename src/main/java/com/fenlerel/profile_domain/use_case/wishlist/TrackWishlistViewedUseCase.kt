/*
 * Logs a wishlist-viewed analytics event, tagged with whether the wishlist shown belongs to the
 * device's own user.
 */
package com.fenlerel.profile_domain.use_case.wishlist

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackWishlistViewedUseCase(
    private val eventTracker: EventTracker
) {

    operator fun invoke(isDeviceUser: Boolean) {
        // The flag is sent under the USER_OWNED key's value.
        eventTracker.track(
            AnalyticEvent.WISHLIST_VIEWED.key,
            mapOf(AnalyticEventKey.USER_OWNED.value to isDeviceUser)
        )
    }
}
