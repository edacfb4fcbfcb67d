/*
 * Holds the header's display values. Its defaults give a STANDARD header with an empty username,
 * zero counts, gamerscore and trophies shown, and no avatar.
 */
package com.fenlerel.profile_presentation.profile.components.header

import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType

/**
 * It has no bitmap or click handler, so callers pass those to UserProfileHeader separately.
 */
data class UserProfileHeaderState(
    val type: UserProfileHeaderType = UserProfileHeaderType.STANDARD,
    val username: String = "",
    val gamerscore: Long = 0,
    val emeralds: Int = 0,
    val xbnCompletions: Int = 0,
    val platinum: Int = 0,
    val gold: Int = 0,
    val silver: Int = 0,
    val bronze: Int = 0,
    val showGamerscore: Boolean = true,
    val showTrophies: Boolean = true,
    val avatarResId: Int? = null,
    val textFocus: Float = 0f
)
