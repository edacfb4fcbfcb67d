/*
 * Serializable route for the platinums destination, whose single argument is the userId string.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PSNPlatinumsRoute(val userId: String)
