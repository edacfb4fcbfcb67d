/*
 * Immutable UI state for the favourites screen; the view model replaces it whole with copy, so
 * each change is a new instance that Compose observes.
 */
package com.fenlerel.profile_presentation.favourites

import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.game.Platform

/**
 * Defaults describe the screen before loading: isLoading starts true, lists are empty, and
 * deletion plus the empty-state button stay on until the view model sets them per user.
 */
data class FavouritesState(
    // General
    val isLoading: Boolean = true,
    val subtitle: UIText = UIText.DynamicString(""),
    val platform: Platform = Platform.ALL,
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),

    // Content
    val games: List<FavouriteGameItem> = emptyList(),

    // Error
    val errorAlert: UIAlert? = null,
    val emptyStateTitle: UIText = UIText.Empty,
    val emptyStateMessage: UIText = UIText.Empty,
    val displayEmptyStateButton: Boolean = true,
    val canDeleteGames: Boolean = true
)
