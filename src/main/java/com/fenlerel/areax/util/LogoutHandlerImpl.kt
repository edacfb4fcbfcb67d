/*
 * Routes a logout request by service type, sending Mixpanel events and clearing sessions on a
 * background coroutine. Logging out of the main account first records PSN and XBN logouts for
 * services still signed in. It then logs out all four repositories and runs the UI callback on the
 * main thread. Other types log out only their own repository. The UI callback must be set with
 * setUiHandler before a main-account logout for the UI to react; until then it does nothing.
 */
package com.fenlerel.areax.util

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.areax_user_domain.repository.LogoutUserRepository
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.psn_domain.repository.PSNLogoutRepository
import com.fenlerel.steam_domain.repository.SteamLogoutRepository
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LogoutHandlerImpl(
    private val areaXLogoutRepository: LogoutUserRepository,
    private val psnLogoutRepository: PSNLogoutRepository,
    private val xbnLogoutRepository: XBNLogoutRepository,
    private val steamLogoutRepository: SteamLogoutRepository,
    private val mixpanelAPI: MixpanelAPI
): LogoutHandler {

    internal var handleLogoutUi: () -> Unit = { }

    override fun logout(
        type: LogoutServiceType,
        reason: LogoutReason
    ) {
        // Runs on GlobalScope, so the caller returns at once and the work is not tied to any
        // screen's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            trackLogout(type, reason)
            when(type) {
                LogoutServiceType.AREAX -> {
                    // Checked before the logouts below run, so the state read is the one from
                    // before this logout.
                    if (psnLogoutRepository.isLoggedIn())
                        trackLogout(LogoutServiceType.PSN, LogoutReason.AREAX_LOGOUT)
                    if (xbnLogoutRepository.isLoggedIn())
                        trackLogout(LogoutServiceType.XBN, LogoutReason.AREAX_LOGOUT)

                    areaXLogoutRepository.logout()
                    psnLogoutRepository.logout()
                    xbnLogoutRepository.logout()
                    steamLogoutRepository.logout()

                    // The UI callback is switched to the main dispatcher because this coroutine
                    // runs on IO.
                    withContext(Dispatchers.Main) {
                        handleLogoutUi()
                    }
                }
                // Single-service logouts fire no UI callback. The PSN and XBN events were already
                // tracked above, and Steam has no event.
                LogoutServiceType.PSN -> psnLogoutRepository.logout()
                LogoutServiceType.XBN -> xbnLogoutRepository.logout()
                LogoutServiceType.STEAM -> steamLogoutRepository.logout()
                else -> Unit
            }
        }
    }

    private fun trackLogout(
        serviceType: LogoutServiceType,
        reason: LogoutReason,
    ){
        // Only AREAX, PSN and XBN map to events; any other type, such as STEAM, sends nothing.
        when (serviceType) {
            LogoutServiceType.AREAX -> {
                track(
                    AnalyticEvent.LOGOUT.key,
                    mapOf(
                        AnalyticEventKey.REASON.value to reason.value
                    )
                )
            }
            LogoutServiceType.PSN -> {
                track(
                    AnalyticEvent.PSN_LOGOUT.key,
                    mapOf(
                        AnalyticEventKey.REASON.value to reason.value
                    )
                )
            }
            LogoutServiceType.XBN -> {
                track(
                    AnalyticEvent.XBN_LOGOUT.key,
                    mapOf(
                        AnalyticEventKey.REASON.value to reason.value
                    )
                )
            }
            else -> Unit
        }
    }

    private fun track(event: String, properties: Map<String, String>) {
        // The map becomes the event's JSON properties, holding the single reason entry.
        mixpanelAPI.track(event, JSONObject(properties))
    }

    override fun setUiHandler(handler: () -> Unit) {
        handleLogoutUi = handler
    }
}
