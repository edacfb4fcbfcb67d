/*
 * Immutable snapshot of the collection settings screen. The sort and platform lists have no
 * defaults, so every construction must supply them, while loading defaults to false and the alert
 * to none.
 */
package com.fenlerel.settings_presentation.collection

import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.game_domain.model.game.Platform

data class CollectionSettingsState(
    val isLoading: Boolean = false,
    val sortTypes: List<CollectionSortType>,
    val selectedSortType: CollectionSortType,
    val platforms: List<Platform>,
    val originalPlatformsCustomOrder: List<Platform>,
    val hiddenPlatforms: List<Platform>,
    val errorAlert: UIAlert? = null
)
