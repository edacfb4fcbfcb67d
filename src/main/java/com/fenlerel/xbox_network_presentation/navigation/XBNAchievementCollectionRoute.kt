/*
 * Declares a field-free serializable singleton, so serializing it encodes no values.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object XBNAchievementCollectionRoute
