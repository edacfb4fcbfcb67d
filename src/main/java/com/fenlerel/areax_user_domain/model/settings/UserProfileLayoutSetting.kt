package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout

/**
 * Layout setting of one section of the user profile
 */
data class UserProfileLayoutSetting(
    val settingsId: String,
    val section: UserProfileSection,
    var layout: UserProfileSectionLayout,
    var numberOfColumns: Int
)
