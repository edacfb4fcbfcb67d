/*
 * Immutable snapshot of Steam profile screen data, where only the login flag has no default.
 */
package com.fenlerel.steam_network_presentation.profile

import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatusType

/**
 * Leaving the other fields at their defaults gives empty strings, zero counts, no actions and a
 * NOT_LOGGED_IN empty-state status, so a state built from isLoggedIn alone carries no profile
 * data.
 */
data class SteamProfileState(
    val isLoggedIn: Boolean,
    val avatarUrl: String = "",
    val gameCount: Int = 0,
    val friendCount: Int = 0,
    val username: String = "",
    val areaxUsername: String = "",
    val actions: List<ListActionType> = emptyList(),
    val emptyStateStatus: SteamLoggedInStatusType = SteamLoggedInStatusType.NOT_LOGGED_IN
)
