/*
 * Serializable type-safe navigation route to a profile, carrying only the userId.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNProfileRoute(val userId: String)
