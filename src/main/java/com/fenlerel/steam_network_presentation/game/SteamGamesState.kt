/*
 * Holds the Steam games screen's UI state, copied and replaced by the view model; only isLoggedIn
 * has no default, and loading starts true.
 */
package com.fenlerel.steam_network_presentation.game

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatusType

data class SteamGamesState (
    val isLoggedIn: Boolean,
    val isLoading: Boolean = true,
    val errorAlert: UIAlert? = null,
    val username: String = "",
    val actions: List<ListActionType> = listOf(),
    val emptyStateStatus: SteamLoggedInStatusType = SteamLoggedInStatusType.NOT_LOGGED_IN,
)
