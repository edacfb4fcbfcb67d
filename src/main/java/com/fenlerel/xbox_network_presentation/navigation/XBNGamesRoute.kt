/*
 * Serializable route carrying only a user id string, with no game id.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNGamesRoute(
    val userId: String
)
