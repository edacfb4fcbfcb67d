/*
 * Holds an immutable snapshot of the profile-header editing screen: header style, avatar, trophy
 * and gamerscore figures, username, display toggles, a loading flag and two optional alerts.
 */
package com.fenlerel.profile_presentation.profile_header

import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.model.UserAvatar

/**
 * As a data class, it is changed through copy() with the fields to change, and two states are
 * equal when every field matches.
 */
data class EditProfileHeaderState(
    val isLoading: Boolean = false,
    val pro: Boolean = false,
    val headerType: UserProfileHeaderType = UserProfileHeaderType.STANDARD,
    val avatar: UserAvatar? = null,
    val showTrophies: Boolean = true,
    val showGamerscore: Boolean = true,
    val gamerscore: Long = 0,
    val emeralds: Int = 0,
    val xbnCompletions: Int = 0,
    val platinum: Int = 0,
    val gold: Int = 0,
    val silver: Int = 0,
    val bronze: Int = 0,
    val username: String = "",
    val canRemoveBackground: Boolean = false,
    val textFocus: Float = 0f,
    val errorAlert: UIAlert? = null,
    val proSubscriptionAlert: UIAlert? = null
)
