/*
 * Maps a response's nullable platform number to a PlatformType, recomputed on every read of
 * platform.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.google.gson.annotations.SerializedName

data class UserPlatformRsp(
    @SerializedName("platform")
    val platformInt: Int?
) {

    val platform: PlatformType
        get() = PlatformType.platform(platformInt)

}
