/*
 * Immutable snapshot of the games screen. Its defaults describe a logged-out, idle view with no
 * actions, an empty subtitle and no alert.
 */
package com.fenlerel.playstation_network_presentation.game

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatusType

/**
 * A data class, so copy can change single fields while the rest keep their values. A null
 * errorAlert means no alert is shown.
 */
data class PSNGamesState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val isFriend: Boolean = false,
    val emptyStateStatus: PSNLoggedInStatusType = PSNLoggedInStatusType.NOT_LOGGED_IN,
    val actions: List<ListActionType> = listOf(),
    val subtitle: UIText = UIText.DynamicString(""),
    val errorAlert: UIAlert? = null,
    val username: String = "",
    val extraActions: List<ListActionType> = listOf(),
    val tagItemId: String = ""
)
