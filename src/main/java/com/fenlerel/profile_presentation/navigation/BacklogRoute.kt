/*
 * Serializable navigation destination for a user's backlog screen.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class BacklogRoute(
    val userId: String,
)
