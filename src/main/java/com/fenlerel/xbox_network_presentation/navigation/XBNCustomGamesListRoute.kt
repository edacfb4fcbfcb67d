/*
 * Serializable data holding a user id and a list id; equality and copy cover both strings.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNCustomGamesListRoute(
    val userId: String,
    val listId: String,
)
