/*
 * Carries the values collected during onboarding (avatar, username, email and chosen features),
 * all null or empty by default and Serializable so the bundle can be passed between screens.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar

import java.io.Serializable

data class OnboardingBundle(
        var selectedAvatar: UserAvatar? = null,
        var username: String? = null,
        var email: String? = null,

        var selectedFeatures: List<OnboardingFeature> = arrayListOf()) : Serializable {

    /**
     * The bitmap comes from a new LoggedInUserCoordinator's AREAX avatar, not from selectedAvatar.
     */
    fun selectedBitmap(): Bitmap? {
        return LoggedInUserCoordinator().avatar(GameServiceType.AREAX)
    }

}
