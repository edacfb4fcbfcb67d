/*
 * A serializable route with no arguments, declared as a single shared object.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object PSNEditPlatinumsRoute
