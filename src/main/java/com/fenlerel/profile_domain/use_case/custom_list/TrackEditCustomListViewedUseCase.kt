/*
 * Records an edit-list-viewed analytics event. The list-type parameter is the trackKey of the
 * given customisation data, so the event carries whatever key that data reports.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.profile_domain.model.customise.UserListCustomisationData

class TrackEditCustomListViewedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(data: UserListCustomisationData) {
        eventTracker.track(
            AnalyticEvent.EDIT_LIST_VIEWED.key,
            mapOf(AnalyticEventKey.LIST_TYPE.value to data.trackKey)
        )
    }
}
