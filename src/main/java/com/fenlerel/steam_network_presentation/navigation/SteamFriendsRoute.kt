/*
 * Serializable navigation destination whose only argument is the user id string.
 */
package com.fenlerel.steam_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SteamFriendsRoute(
    val userId: String
)
