/*
 * Serializable wrapper around one XBNGameAchievementsByIdData value; encoding it requires that
 * type to be serializable as well.
 */
package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.xbox_network_presentation.model.XBNGameAchievementsByIdData
import kotlinx.serialization.Serializable

@Serializable
data class XBNGameAchievementsFromIdsRoute(val data: XBNGameAchievementsByIdData)
