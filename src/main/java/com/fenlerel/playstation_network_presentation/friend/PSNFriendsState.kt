/*
 * Friends screen snapshot. It starts out loading, with no actions and no alert. Only login status
 * is required.
 */
package com.fenlerel.playstation_network_presentation.friend

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.model.ListActionType

data class PSNFriendsState(
    val isLoggedIn: Boolean,
    val isLoading: Boolean = true,
    val actions: List<ListActionType> = listOf(),
    val errorAlert: UIAlert? = null
)
