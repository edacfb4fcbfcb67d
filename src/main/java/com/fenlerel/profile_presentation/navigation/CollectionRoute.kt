/*
 * Serializable navigation destination for a user's collection, with platform number.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CollectionRoute(
    val userId: String,
    val platform: Int,
)
