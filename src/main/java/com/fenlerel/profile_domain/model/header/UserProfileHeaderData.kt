/*
 * Bundles header display settings, an optional avatar bitmap or id, an optional background bitmap
 * and a flag for deleting the background.
 */
package com.fenlerel.profile_domain.model.header

import android.graphics.Bitmap
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType

data class UserProfileHeaderData(
    val headerType: UserProfileHeaderType,
    val showTrophies: Boolean,
    val showAchievements: Boolean,
    val textFocus: Float,
    val avatar: Bitmap?,
    val avatarId: Int?,
    val background : Bitmap?,
    val deleteBackground : Boolean
)
