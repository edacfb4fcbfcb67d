/*
 * Immutable achievements-screen state that starts out loading, with an empty list and no error.
 * Only coverImageUrl and gameName must be supplied.
 */
package com.fenlerel.steam_network_presentation.achievement

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.model.ListActionType

data class SteamAchievementsState(
    val isLoading: Boolean = true,
    val extraActions: List<ListActionType> = listOf(),
    val coverImageUrl: String,
    val achievements: List<SteamAchievementItem> = listOf(),
    val errorAlert: UIAlert? = null,
    val earnedTotal: Int = 0,
    val percentage: Int = 0,
    val gameName: String
)
