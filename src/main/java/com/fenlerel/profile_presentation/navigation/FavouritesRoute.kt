/*
 * Serializable navigation destination whose only argument is the user id.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class FavouritesRoute(
  val userId: String,
)
