/*
 * Base for view models that wraps a UserCoordinator and forwards territory and game-service login
 * queries to it. It also creates a network configuration, the app context and a network
 * coordinator at construction for subclasses. fetchUser works only with an
 * ExternalUserCoordinator; with any other coordinator the handler is called at once with a pair of
 * nulls.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.ExternalUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

import kotlin.Pair

open class BaseViewModel(val userCoordinator: UserCoordinator): ViewModel() {
    val config = NetworkConfiguration()
    val context: Context = AppContext.getInstance()
    val networkCoordinator = NetworkCoordinator()

    fun userTerritory(): Territory {
        return userCoordinator.territory
    }

    fun isLoggedIntoGameService(gameServiceType: GameServiceType): Boolean {
        return userCoordinator.isLoggedIntoGameService(gameServiceType)
    }

    fun fetchUser(handler: (Pair<User?, UserSettings?>) -> Unit) {
        // Because the handler returns Unit, return handler(...) both calls it and exits in one
        // step.
        val externalUserCoordinator = userCoordinator as? ExternalUserCoordinator ?: return handler(Pair(null, null))
        externalUserCoordinator.fetchUser(handler)
    }
}
