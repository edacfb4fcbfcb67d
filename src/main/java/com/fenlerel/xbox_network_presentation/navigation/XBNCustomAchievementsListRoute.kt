/*
 * Pairs a userId with a listId in a serializable value, where equality depends on both fields.
 */
package com.fenlerel.xbox_network_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class XBNCustomAchievementsListRoute(val userId: String, val listId: String)
