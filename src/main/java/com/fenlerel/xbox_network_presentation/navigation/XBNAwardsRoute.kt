/*
 * Holds a userId string in a serializable value type that is compared by value.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNAwardsRoute(val userId: String)
