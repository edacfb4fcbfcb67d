/*
 * Supplies sign-up form defaults from the game-service account data on the user coordinator and
 * from cached per-service emails. Both pre-fill methods check PSN first, then Xbox Live, then
 * Steam, and return null when no service has a non-empty value. Shared state is re-read on every
 * call and nothing is stored in the view model.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.login

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

///
/// ViewModel: AreaXSignUpViewModel
/// (Playstation, Xbox & Steam services are used to pre-fill an email and username value)
///
class AreaXSignUpViewModel(user: LoggedInUserCoordinator) : BaseViewModel(user) {

    ///
    /// Pre-fill Username
    ///
    fun prefillUsername(): String? {
        // The order of these checks sets the priority, so a PSN name wins even when Xbox and Steam
        // names also exist. An empty string counts as absent, and the next service is tried.
        val psnUsername = userCoordinator.psnUser?.onlineId
        if (psnUsername != null && psnUsername.isNotEmpty()) {
            return psnUsername
        }

        val xboxUsername = userCoordinator.xboxLiveUser?.gamerTag
        if (xboxUsername != null && xboxUsername.isNotEmpty()) {
            return xboxUsername
        }

        val steamUsername = userCoordinator.steamUser()?.personaName
        if (steamUsername != null && steamUsername.isNotEmpty()) {
            return steamUsername
        }

        return null
    }

    ///
    /// Pre-fill Email
    ///
    fun prefillEmail(): String? {
        val emailValues = CachedValues.cachedServiceEmail
        val email = when {
            // `isNullOrEmpty() == false` means the map has a non-empty value for that service.
            emailValues[GameServiceType.PSN].isNullOrEmpty() == false -> {
                emailValues[GameServiceType.PSN]
            }
            emailValues[GameServiceType.XBOXLIVE].isNullOrEmpty() == false -> {
                emailValues[GameServiceType.XBOXLIVE]
            }
            emailValues[GameServiceType.STEAM].isNullOrEmpty() == false -> {
                emailValues[GameServiceType.STEAM]
            }
            else -> null
        }
        return email?.replace("\"", "")
    }

    ///
    /// Email valid
    ///
    fun isEmailValid(email: String): Boolean = email.trim().isNotEmpty()
}
