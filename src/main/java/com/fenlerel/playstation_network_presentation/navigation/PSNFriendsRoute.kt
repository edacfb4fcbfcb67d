/*
 * A serializable navigation route with no arguments, declared as a singleton object.
 */
package com.fenlerel.playstation_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object PSNFriendsRoute
