/*
 * Each call sends one list-shared analytics event with no parameters.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackCustomListSharedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke() {
        eventTracker.track(AnalyticEvent.LIST_SHARED.key)
    }
}
