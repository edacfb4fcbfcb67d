/*
 * Holds the immutable screen state for the platinum trophy list. It covers loading and login
 * flags, the mapped items and sort subtitle, the toolbar and extra actions, which bottom sheet is
 * open, and the layout options. The view model replaces it as a whole through copy, so every
 * change yields a new instance.
 */
package com.fenlerel.playstation_network_presentation.platinum.list

import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutType
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatusType

/**
 * isLoggedIn has no default, so every construction must decide it. The layout fields start from
 * fixed defaults and are overwritten only when an incoming layout config differs from them.
 */
data class PSNPlatinumsState(
    val isLoading: Boolean = true,
    val isLoggedIn: Boolean,
    val items: List<PSNPlatinumItem> = emptyList(),
    val subtitle: UIText = UIText.DynamicString(""),

    // actions
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),

    // dialog logic
    val isSortFilterSheetOpen: Boolean = false,
    val isExtraOptionsSheetOpen: Boolean = false,

    // Filter
    val displayBasicItems: Boolean = false,

    // settings
    val username: String = "",
    val emptyStateStatus: PSNLoggedInStatusType = PSNLoggedInStatusType.NOT_LOGGED_IN,
    val numberOfColumns: Int = 3,
    val layoutType: PSNPlatinumsListLayoutType = PSNPlatinumsListLayoutType.ICON,
    val showBackground: Boolean = true,
    val horizontalPadding: Float = 0f,
    val verticalPadding: Float = 0f,
    val staggeredPadding: Float = 0f,
    val showTrophyIcon: Boolean = true,
    val showLogo: Boolean = true,
    val showPlatinum: Boolean = true,
    val showName: Boolean = false,
    val showEarnedDate: Boolean = false,
    val showRarity: Boolean = false,
)
