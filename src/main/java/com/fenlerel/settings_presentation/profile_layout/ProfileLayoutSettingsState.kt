/*
 * Holds the profile layout settings screen as one immutable value: section order and hidden
 * sections, per-platform list orders with hidden list names, rating items, a loading flag and an
 * optional error alert.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSetting
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting
import com.fenlerel.settings_domain.model.RatingSettingItem

/**
 * Every property has a default, so a no-argument instance is empty, not loading, with
 * isProfileHomePage true. Because data class equality compares all properties, raising forceUpdate
 * yields an unequal instance even when nothing else changed.
 */
data class ProfileLayoutSettingsState(
    val isLoading: Boolean = false,
    val isProfileHomePage: Boolean = true,
    val profileOrder: List<UserProfileSection> = emptyList(),
    val hiddenSections: List<UserProfileSection> = emptyList(),
    val layouts: List<UserProfileLayoutSetting> = emptyList(),

    // PSN Specific
    val psnOrder: List<ProfileLayoutPsnSetting> = emptyList(),
    val hiddenPsnLists: List<String> = emptyList(),

    // Xbox Specific
    val xbnOrder: List<ProfileLayoutXbnSetting> = emptyList(),
    val hiddenXbnLists: List<String> = emptyList(),

    // Ratings Specific
    val ratingItems: List<RatingSettingItem> = emptyList(),

    val errorAlert: UIAlert? = null,
    val forceUpdate: Int = 0
)
