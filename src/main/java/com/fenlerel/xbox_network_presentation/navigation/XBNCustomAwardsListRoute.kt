/*
 * Holds the same userId and listId fields as XBNCustomAchievementsListRoute, but is a separate
 * type, so the two are never equal.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNCustomAwardsListRoute(val userId: String, val listId: String)
