/*
 * Pairs the userId and gameId strings in one serializable data class.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNAwardDetailsRoute(
    val userId: String,
    val gameId: String
)
