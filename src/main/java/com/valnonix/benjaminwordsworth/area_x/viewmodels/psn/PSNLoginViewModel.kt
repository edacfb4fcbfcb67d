/*
 * Signs a PSN user in and loads their data. The grant code and npsso are exchanged for tokens, and
 * the account id and UUID are read from the access token's claims. The profile is then fetched and
 * stored through the user coordinator, and the user's games are fetched, cached and matched. The
 * completion gets false on any auth, claim or profile failure and true once the profile is stored.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserGameService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserService
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import com.auth0.android.jwt.JWT

class PSNLoginViewModel : BaseViewModel(LoggedInUserCoordinator()) {
    val authService = PSNAuthService()
    val psnUserService = PSNUserService()
    private val psnGameService = PSNUserGameService()
    private val psnGameCache = PSNGameRepo()

    fun fetchProfile(grantCode: String, npsso: String, completion: (Boolean) -> Unit) {
        LoggedInUser.psnAuthService.authenticate(grantCode,  npsso) {
            it.onFailure {
                completion(false)
            }.onSuccess { tokens ->
                // The account ids are read from the claims of the access token
                val npssoInfo = JWT(tokens.accessToken ?: "")
                val accountId = npssoInfo.getClaim("account_id").asString()
                val accountUUID = npssoInfo.getClaim("account_uuid").asString()
                // A token without an account_id claim ends the flow with false, because both later
                // fetches are keyed by that id.
                if (accountId.isNullOrEmpty()) {
                    completion(false)
                } else {
                    updatePSNProfile(accountId, accountUUID, completion)
                }
            }
        }
    }

    private fun updatePSNProfile(accountId: String, accountUUID: String?, completion: (Boolean) -> Unit) {
        psnUserService.fetchUser(accountId) {
            it.onFailure {
                completion(false)
            }.onSuccess { user ->
                user.data.accountUUID = accountUUID
                userCoordinator.updatePsnUser(user)

                psnGameService.fetchGames(accountId)  {
                    // An empty or null game list leaves the cached games and the matching
                    // untouched.
                    if (!it.isNullOrEmpty()) {
                        psnGameCache.overrideGames(it) {
                            LoggedInUser.gameMatcher.matchPSNGames(it, GameMatchingConfig.loginConfig, userCoordinator.settings.displaySettings.syncPsn)
                        }
                    }
                }
                // The result does not depend on the game fetch or the cache update, so a failure
                // there still reports true.
                completion(true)
            }
        }
    }
}
