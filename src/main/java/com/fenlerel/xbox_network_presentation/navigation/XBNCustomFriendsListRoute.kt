/*
 * Serializable data holding a user id and a list id; two instances are equal only when both
 * strings match.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNCustomFriendsListRoute(
    val userId: String,
    val listId: String,
)
