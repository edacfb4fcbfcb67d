/*
 * Immutable state for a user profile screen, holding the loading flag, section layout, options, an
 * optional error alert and flags for following, avatar selection and image caching.
 */
package com.fenlerel.profile_presentation.profile

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.profile_domain.model.UserProfileSectionData
import com.fenlerel.profile_domain.model.profile.UserProfileOption

/**
 * The defaults describe an idle screen with no sections, no alert and no follow button, with
 * avatar selection and image caching on.
 */
data class UserProfileState(
    val isLoading: Boolean = false,
    val layout: List<UserProfileSectionData> = emptyList(),
    val options: List<UserProfileOption> = UserProfileOption.OPTIONS,
    val errorAlert: UIAlert? = null,
    val showFollowButton: Boolean = false,
    val canSelectAvatar: Boolean = true,
    val cacheImages: Boolean = true
)
