/*
 * Screen state for the achievement collection. Subtitle and actions have empty defaults, so only
 * the login and loading flags must be supplied.
 */
package com.fenlerel.xbox_network_presentation.achievement.collection

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType

data class XBNAchievementCollectionState(
    val isLoggedIn: Boolean,
    val isLoading: Boolean,
    val subtitle: UIText = UIText.DynamicString(""),
    val actions: List<ListActionType> = emptyList()
)
