/*
 * A serializable object with no fields, so its destination takes no arguments.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object RatingStatsRoute
