/*
 * Serializable route value whose only argument is the user ID string.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PSNGamesRoute(val userId: String)
