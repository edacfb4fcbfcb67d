/*
 * Declares a serializable singleton with no fields, so every reference shares one instance.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data object XBNAwardsShareRoute
