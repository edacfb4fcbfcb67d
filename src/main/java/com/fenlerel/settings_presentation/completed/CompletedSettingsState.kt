/*
 * Immutable screen state; the view model replaces it with copy on each change and fills the lists
 * from the use cases at construction.
 */
package com.fenlerel.settings_presentation.completed

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.game_domain.model.game.Platform

/**
 * A non-null errorAlert marks a failed save until OnDismissAlert clears it.
 */
data class CompletedSettingsState(
    val isLoading: Boolean = false,
    val sortTypes: List<CollectionSortType>,
    val selectedSortType: CollectionSortType,
    val platforms: List<Platform>,
    val originalPlatformsCustomOrder: List<Platform>,
    val hiddenPlatforms: List<Platform>,
    val errorAlert: UIAlert? = null
)
