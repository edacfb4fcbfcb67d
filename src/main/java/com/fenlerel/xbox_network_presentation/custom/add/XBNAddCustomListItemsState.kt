/*
 * Holds what the add-items screen renders: a loading flag, a title, whether the list holds
 * achievements, an optional error alert, and a counter that is bumped to force a redraw.
 */
package com.fenlerel.xbox_network_presentation.custom.add

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

data class XBNAddCustomListItemsState(
    val isLoading: Boolean = true,
    val title: UIText,
    val isAchievements: Boolean,
    val errorAlert: UIAlert? = null,
    val updateCounter: Int = 0
)
