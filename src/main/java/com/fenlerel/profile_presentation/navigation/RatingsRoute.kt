/*
 * A serializable route that carries one argument, userId, to its destination.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class RatingsRoute(val userId: String)
