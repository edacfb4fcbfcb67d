/*
 * Immutable state for the friends screen: only isLoggedIn must be given, and the defaults start
 * with loading true, FILTER and CUSTOMIZE actions, an empty dynamic subtitle and no alert.
 */
package com.fenlerel.xbox_network_presentation.friend

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType

data class XBNFriendsState(
    val isLoggedIn: Boolean,
    val isLoading: Boolean = true,
    val actions: List<ListActionType> = listOf(ListActionType.FILTER, ListActionType.CUSTOMIZE),

    val subtitle: UIText = UIText.DynamicString(""),
    val errorAlert: UIAlert? = null,
)
