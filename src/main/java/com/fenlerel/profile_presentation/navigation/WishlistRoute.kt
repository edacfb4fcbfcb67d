/*
 * Serializable route carrying a user id for the wishlist destination.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class WishlistRoute(
    val userId: String
)
