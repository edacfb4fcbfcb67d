/*
 * Bundles profile layout state: a home-page flag, ordered profile sections, hidden sections and a
 * list of layout settings.
 */
package com.fenlerel.settings_domain.model

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting

data class ProfileLayoutSettingsData(
    val isProfileHomePage: Boolean,
    val profileOrder: List<UserProfileSection>,
    val hiddenSections: List<UserProfileSection>,
    val layouts: List<UserProfileLayoutSetting>,
)
