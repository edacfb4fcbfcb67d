/*
 * Serializable route with no arguments, declared as a singleton object.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object FranchiseStatsRoute
