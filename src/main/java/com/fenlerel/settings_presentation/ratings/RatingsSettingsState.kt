/*
 * Immutable snapshot of the ratings settings screen: loading flag, rating setting items and an
 * optional error alert.
 */
package com.fenlerel.settings_presentation.ratings

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.settings_domain.model.RatingSettingItem

data class RatingsSettingsState(
    val isLoading: Boolean = false,
    val items: List<RatingSettingItem>,
    val errorAlert: UIAlert? = null
)
