/*
 * Serializable navigation destination with no arguments, held as a single object.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object CollectionStatsRoute
