/*
 * Records a collection-viewed analytics event, with the USER_OWNED property set from whether the
 * collection belongs to the device user.
 */
package com.fenlerel.profile_domain.use_case.collection

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker

class TrackCollectionViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(isDeviceUser: Boolean) {
        eventTracker.track(
            AnalyticEvent.COLLECTION_VIEWED.key, mapOf(
                AnalyticEventKey.USER_OWNED.value to isDeviceUser
            )
        )
    }
}
