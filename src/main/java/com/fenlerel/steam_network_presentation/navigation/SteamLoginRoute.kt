/*
 * Serializable destination with no arguments, declared as an object so one shared instance serves
 * every use.
 */
package com.fenlerel.steam_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object SteamLoginRoute
