/*
 * Declares the closed set of user actions and screen signals that the profile screen reports, so a
 * `when` over them can be checked for exhaustiveness.
 */
package com.fenlerel.profile_presentation.profile

import android.content.Context
import android.graphics.Bitmap
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.core_ui.model.UserAvatar
import com.fenlerel.profile_domain.model.profile.UserProfileOption

sealed class UserProfileEvent {
    data object OnDismissAlert : UserProfileEvent()
    data object OnFollowProfile : UserProfileEvent()
    /**
     * Carries the chosen section and the position within it; `route` is untyped and nullable, so a
     * receiver must check its type itself.
     */
    data class OnItemSelected(
        val section: UserProfileSection,
        val index: Int,
        val route: Any?
    ): UserProfileEvent()
    data object OnScreenResumed: UserProfileEvent()
    data class OnOptionSelected(
        val option: UserProfileOption,
        val context: Context
    ) : UserProfileEvent()
    data class OnAvatarUploaded(
        val bitmap: Bitmap
    ): UserProfileEvent()
    data object OnAvatarUploadFailed: UserProfileEvent()
    data class OnAvatarSelected(
        val avatar: UserAvatar
    ): UserProfileEvent()
}
