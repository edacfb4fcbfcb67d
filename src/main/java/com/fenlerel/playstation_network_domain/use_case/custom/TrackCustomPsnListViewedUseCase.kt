/*
 * Sends an analytics event when a custom PSN list is viewed, tagging it with the list type's
 * trackKey under the list-type parameter.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

class TrackCustomPsnListViewedUseCase(private val eventTracker: EventTracker) {

    /**
     * Nothing is returned; the event goes straight to EventTracker.
     */
    operator fun invoke(type: PSNListType) {
        eventTracker.track(
            event = AnalyticEvent.PSN_CUSTOM_LIST_VIEWED.key,
            params = mapOf(AnalyticEventKey.LIST_TYPE.value to type.trackKey)
        )
    }
}
