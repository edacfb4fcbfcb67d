/*
 * A serializable navigation route that carries a user id and a list id.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PSNCustomTrophyListRoute(
    val userId: String,
    val listId: String
)
