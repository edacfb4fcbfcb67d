/*
 * Holds the whole award list screen state at one moment; all fields are val, so each update builds
 * a new instance, for example through copy.
 */
package com.fenlerel.xbox_network_presentation.award.list

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatusType

/**
 * Only username has no default, so callers must supply it; the rest start as loading, logged out,
 * device user, empty, with no alert and all three display flags off.
 */
data class XBNAwardsState (
    val isLoading: Boolean = true,
    val isLoggedIn: Boolean = false,
    val isDeviceUser: Boolean = true,
    val actions: List<ListActionType> = listOf(),
    val extraActions: List<ListActionType> = listOf(),
    val subtitle: UIText = UIText.Empty,
    val awards: List<XBNAwardsItem> = emptyList(),
    val awardTotal: Int = 0,
    val emptyStateStatus: XBNLoggedInStatusType = XBNLoggedInStatusType.NOT_LOGGED_IN,
    val username: String,
    val layout: XBNAwardsItemLayout = XBNAwardsItemLayout.EMERALD,
    val errorAlert: UIAlert? = null,
    val displaySortFilter: Boolean = false,
    val displayOptions: Boolean = false,
    val displayFeatureWalkthrough: Boolean = false
)
