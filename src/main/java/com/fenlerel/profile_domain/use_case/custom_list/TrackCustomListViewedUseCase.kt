/*
 * Records a custom-list-viewed analytics event, with the caller's isDeviceUser flag sent as the
 * value under the user-owned key.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackCustomListViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            AnalyticEvent.CUSTOM_LIST_VIEWED.key,
            mapOf(AnalyticEventKey.USER_OWNED.value to isDeviceUser)
        )
    }
}
