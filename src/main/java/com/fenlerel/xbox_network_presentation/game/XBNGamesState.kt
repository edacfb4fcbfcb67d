/*
 * Immutable snapshot of everything the games screen renders, so each change needs a new value
 * rather than a mutation.
 */
package com.fenlerel.xbox_network_presentation.game

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatusType

/**
 * Only tagItemId has no default, so every instance must be given one; the others start as loading,
 * logged out, not a friend, no alert, an empty subtitle and empty action lists.
 */
data class XBNGamesState(
    val isLoading: Boolean = true,
    val isLoggedIn: Boolean = false,
    val isFriend: Boolean = false,
    val actions: List<ListActionType> = emptyList(),
    val subtitle: UIText = UIText.DynamicString(""),
    val errorAlert: UIAlert? = null,
    val emptyStateStatus: XBNLoggedInStatusType = XBNLoggedInStatusType.NOT_LOGGED_IN,
    val username: String = "",
    val extraActions: List<ListActionType> = emptyList(),
    val tagItemId: String,
)
