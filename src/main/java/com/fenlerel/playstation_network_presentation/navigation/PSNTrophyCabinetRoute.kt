/*
 * Serializable singleton with no arguments, so every reference is one shared instance.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable object PSNTrophyCabinetRoute
