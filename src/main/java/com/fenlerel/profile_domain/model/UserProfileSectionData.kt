/*
 * Pairs a profile section with its layout setting and displayed items, plus a flag for whether
 * that section is loading.
 */
package com.fenlerel.profile_domain.model

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting

data class UserProfileSectionData (
    val section: UserProfileSection,
    val layout: UserProfileLayoutSetting,
    val items: List<UserProfileItemData>,
    val isLoading: Boolean,
)
