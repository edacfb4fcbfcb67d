/*
 * Events the ratings settings screen sends: toggling the setting for one user list type, saving
 * the selections, and dismissing the alert.
 */
package com.fenlerel.settings_presentation.ratings

import com.fenlerel.areax_user_domain.model.list.UserListType

sealed class RatingsSettingsEvent {
    data class OnSettingToggled(val listType: UserListType, val isSelected: Boolean): RatingsSettingsEvent()
    data object OnSaveSelections: RatingsSettingsEvent()
    data object OnDismissAlert: RatingsSettingsEvent()
}
