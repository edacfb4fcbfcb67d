package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe route for a user's custom friends list.
 */
@Serializable
data class PSNCustomFriendsListRoute(val userId: String, val listId: String)
