package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe route for a user's custom games list.
 */
@Serializable
data class PSNCustomGamesListRoute(val userId: String, val listId: String)
