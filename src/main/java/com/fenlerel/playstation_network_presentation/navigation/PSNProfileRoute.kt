/*
 * Serializable route for the profile destination, whose single argument is the userId string.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PSNProfileRoute(val userId: String)
