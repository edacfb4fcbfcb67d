/*
 * Records an analytics event for a custom list view, passing the list type's tracking key under
 * the list-type parameter to the event tracker.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

class TrackCustomXbnListViewedUseCases(
    private val eventTracker: EventTracker
) {
    /**
     * The class holds no state, so each call sends exactly one track request.
     */
    operator fun invoke(type: XBNListType) {
        eventTracker.track(
            AnalyticEvent.XBN_CUSTOM_LIST_VIEWED.key,
            mapOf(
                AnalyticEventKey.LIST_TYPE.value to type.trackKey
            )
        )
    }
}
