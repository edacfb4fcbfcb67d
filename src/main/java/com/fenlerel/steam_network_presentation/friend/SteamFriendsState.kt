/*
 * Immutable UI state for the Steam friends screen.
 */
package com.fenlerel.steam_network_presentation.friend

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatusType

/**
 * Only isLoggedIn needs a value; defaults start loading with no alert, empty username and actions,
 * and NOT_LOGGED_IN empty-state status.
 */
data class SteamFriendsState(
    val isLoggedIn: Boolean,
    val isLoading: Boolean = true,
    val errorAlert: UIAlert? = null,
    val username: String = "",
    val actions: List<ListActionType> = emptyList(),
    val emptyStateStatus: SteamLoggedInStatusType = SteamLoggedInStatusType.NOT_LOGGED_IN
)
