/*
 * Serializable navigation route whose only argument is a user id string.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ReviewsRoute(val userId: String)
