/*
 * Type-safe navigation destination carrying one game's id as a string.
 */
package com.fenlerel.games_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class GameListOptionsRoute(val gameId: String)
