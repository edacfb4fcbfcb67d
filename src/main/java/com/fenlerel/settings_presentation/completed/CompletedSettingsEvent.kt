/*
 * User actions for the settings screen, each handled by its own branch in
 * CompletedSettingsViewModel.onEvent and ignored while a save runs.
 */
package com.fenlerel.settings_presentation.completed

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.game_domain.model.game.Platform

sealed class CompletedSettingsEvent {
    data object OnDismissAlert : CompletedSettingsEvent()
    data class OnSortTypeChanged(val sortType: CollectionSortType): CompletedSettingsEvent()
    data class OnHiddenPlatformChanged(val platform: Platform, val isHidden: Boolean): CompletedSettingsEvent()
    /**
     * The platform order to persist travels in this event rather than in state.
     */
    data class OnSaveSelections(val platforms: List<Platform>): CompletedSettingsEvent()
}
