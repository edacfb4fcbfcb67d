/*
 * Immutable state for a screenshot of PSN platinum items, holding a loading flag, the item list,
 * grid layout settings and per-item visibility toggles. As a data class, it is compared by value
 * and changed by copying.
 */
package com.fenlerel.playstation_network_presentation.platinum.screenshot

import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutType
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumItem

/**
 * The defaults start in loading with no items and three columns. Only showName, showEarnedDate and
 * showRarity begin false, and boxHeight begins at 10000.
 */
data class PSNPlatinumScreenshotState(
    val isLoading: Boolean = true,
    val items: List<PSNPlatinumItem> = emptyList(),

    val numberOfColumns: Int = 3,
    val layoutType: PSNPlatinumsListLayoutType = PSNPlatinumsListLayoutType.ICON,
    val showBackground: Boolean = true,
    val horizontalPadding:  Float = 0f,
    val verticalPadding:  Float = 0f,
    val staggeredPadding:  Float = 0f,

    val showTrophyIcon: Boolean = true,
    val showLogo: Boolean = true,
    val showPlatinum: Boolean = true,
    val showName: Boolean = false,
    val showEarnedDate: Boolean = false,
    val showRarity: Boolean = false,
    val boxHeight:  Int = 10000,
)
