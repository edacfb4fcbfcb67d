/*
 * Serializable navigation destination that carries the user id and list id to open.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CustomListRoute(
  val userId: String,
  val listId: String,
)
