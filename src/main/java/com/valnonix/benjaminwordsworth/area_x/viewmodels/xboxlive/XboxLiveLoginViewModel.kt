/*
 * Completes an Xbox Live sign-in once tokens are available. The tokens go to the auth service, the
 * identifiers it returns log the user in through the coordinator, and a successful login also
 * refreshes the avatar. Results reach the caller only through the handler: null means success and
 * any non-null value means failure.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive.XBLAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XboxLiveLoginViewModel(private val authService: XBLAuthService) : BaseViewModel(
    LoggedInUserCoordinator()
) {

    fun tokensRetrieved(
        accessToken: String,
        refreshToken: String,
        handler: (error: String?) -> Unit
    ) {
        // Each branch below ends in one handler call: auth failure, a null user from the
        // coordinator, or a successful login.
        this.authService.authenticate(accessToken, refreshToken) {
            it.fold(
                onSuccess = { identifiers ->
                    this.userCoordinator.loginToXboxLive(
                        identifiers.xuid ?: "",
                        identifiers.gamerTag ?: "",
                        GameMatchingConfig.loginConfig
                    ) { user ->
                        if (user != null) {
                            LoggedInUser.imageCoordinator.updateAvatar(
                                GameServiceType.XBOXLIVE,
                                user
                            ) {
                                // The broadcast is posted on the main thread. AppContext.instance
                                // must be set at this point, or the !! throws.
                                GlobalScope.launch(Dispatchers.Main) {
                                    LocalBroadcastManager.getInstance(AppContext.instance!!).sendBroadcast(Intent("xbox_avatar"))
                                }
                            }
                            // This runs right after the avatar update starts, not from its
                            // callback, so login success does not wait on the avatar.
                            handler(null)
                        } else {
                            handler("")
                        }
                    }
                },
                onFailure = {
                    handler("")
                }
            )
        }
    }
}
