/*
 * Holds the reorder screen's immutable UI snapshot: a loading flag, games, the list title and an
 * optional error alert.
 */
package com.fenlerel.profile_presentation.reorder

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Game

data class ReorderListState(
    val isLoading: Boolean = true,
    val games: List<Game> = emptyList(),
    val title: UIText = UIText.Empty,
    val errorAlert: UIAlert? = null
)
