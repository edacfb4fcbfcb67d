/*
 * Serializable route carrying the id of the user whose profile opens.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileRoute(
    val userId: String
)
