/*
 * Defines the actions the collection settings screen can send: dismissing an alert, choosing a
 * sort type, saving a platform list, and marking one platform as hidden or shown.
 */
package com.fenlerel.settings_presentation.collection

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.game_domain.model.game.Platform

sealed class CollectionSettingsEvent {

    data object OnDismissAlert: CollectionSettingsEvent()

    data class OnSortTypeChanged(val sortType: CollectionSortType): CollectionSettingsEvent()

    data class OnSaveSelections(
        val platforms: List<Platform>
    ): CollectionSettingsEvent()

    data class OnHiddenPlatformChanged(
        val platform: Platform,
        val isHidden: Boolean
    ): CollectionSettingsEvent()
}
