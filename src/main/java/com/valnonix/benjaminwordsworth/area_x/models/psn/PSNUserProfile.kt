/*
 * Unwraps a response's top-level profile object into a PSNUser.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNUserProfile(
        @SerializedName("profile")
        val profile: PSNUser?
)
