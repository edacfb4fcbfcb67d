/*
 * Serializable route whose single gameId field is encoded as its navigation argument.
 */
package com.fenlerel.games_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class GameRoute(val gameId: String)
