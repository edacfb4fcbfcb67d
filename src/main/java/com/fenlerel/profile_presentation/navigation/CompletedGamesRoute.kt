/*
 * Serializable navigation route that carries a user id and a numeric platform.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CompletedGamesRoute(
    val userId: String,
    val platform: Int
)
