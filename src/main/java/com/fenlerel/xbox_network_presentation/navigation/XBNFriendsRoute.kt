/*
 * Serializable singleton with no fields, so every reference points to the same instance.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object XBNFriendsRoute
