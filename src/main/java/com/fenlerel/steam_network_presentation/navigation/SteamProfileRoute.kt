/*
 * Serializable navigation destination whose only argument is the Steam user id, encoded through
 * kotlinx.serialization.
 */
package com.fenlerel.steam_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SteamProfileRoute(
    val userId: String
)
