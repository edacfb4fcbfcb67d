package com.fenlerel.analytics_data.repository

import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * Sends each event to Mixpanel, identified by the logged-in user's id when there is one.
 */
class MixpanelEventTracker(
    private val mixpanelAPI: MixpanelAPI,
    private val loggedInUserRepository: LoggedInUserRepository,
) : EventTracker {

    override fun track(event: String, params: Map<String, Any?>?) {
        val userId = loggedInUserRepository.userId()
        if (userId.isNotEmpty() && mixpanelAPI.distinctId != userId) {
            mixpanelAPI.identify(userId)
        }
        mixpanelAPI.track(event, params?.let { JSONObject(it) })
    }
}
