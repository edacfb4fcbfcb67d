/*
 * Holds one immutable snapshot of the game search screen; saving defaults to off and the error
 * alert to absent.
 */
package com.fenlerel.games_presentation.search

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

data class GameSearchState(
    val title: UIText,
    val emptyStateTitle: Int,
    val emptyStateInfo: Int,
    val buttonTitle: Int?,
    val isSelection: Boolean,
    val isSaving: Boolean = false,
    val errorAlert: UIAlert? = null
)
