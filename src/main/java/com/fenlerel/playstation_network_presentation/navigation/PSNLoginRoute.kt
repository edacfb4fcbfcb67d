/*
 * Serializable route with no arguments, so one shared object serves as it.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object PSNLoginRoute
