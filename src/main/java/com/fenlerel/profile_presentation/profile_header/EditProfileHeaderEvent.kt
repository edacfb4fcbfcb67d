/*
 * Defines the closed set of actions the profile header editor can report, so a when over them can
 * cover every case without an else branch. Variants carrying a value are data classes, and
 * payload-free ones are data objects.
 */
package com.fenlerel.profile_presentation.profile_header

import android.graphics.Bitmap
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.core_ui.model.UserAvatar

sealed class EditProfileHeaderEvent {
    data class OnHeaderTypeChanged(val type: UserProfileHeaderType): EditProfileHeaderEvent()
    data class OnShowHideTrophies(val show: Boolean): EditProfileHeaderEvent()
    data class OnShowHideGamerscore(val show: Boolean): EditProfileHeaderEvent()
    /**
     * Sets the text focus to an absolute Float, whereas the increment and decrement objects below
     * carry no amount.
     */
    data class OnTextFocusValueChanged(val value: Float): EditProfileHeaderEvent()
    data class OnAvatarUploaded(val bitmap: Bitmap): EditProfileHeaderEvent()
    data class OnBackgroundUploaded(val bitmap: Bitmap): EditProfileHeaderEvent()
    data class OnAvatarSelected(val avatar: UserAvatar): EditProfileHeaderEvent()
    data object OnTextFocusDecremented: EditProfileHeaderEvent()
    data object OnTextFocusIncremented: EditProfileHeaderEvent()
    data object OnSaveSelections: EditProfileHeaderEvent()
    data object OnSaveWithoutProFeatures: EditProfileHeaderEvent()
    data object OnDismissAlert: EditProfileHeaderEvent()
    data object OnSubscribeToPro: EditProfileHeaderEvent()

    data object OnRemoveBackground : EditProfileHeaderEvent()
    /**
     * Failures carry no payload, unlike the Bitmap-carrying upload success events.
     */
    data object OnAvatarUploadFailed: EditProfileHeaderEvent()
    data object OnBackgroundUploadFailed: EditProfileHeaderEvent()
}
