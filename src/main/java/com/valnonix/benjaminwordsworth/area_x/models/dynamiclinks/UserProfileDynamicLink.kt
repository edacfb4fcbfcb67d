/*
 * Describes a link to a user's profile and converts it to profile start data with no list, game or
 * platform.
 */
package com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartData
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartType
import com.google.gson.annotations.SerializedName

data class UserProfileDynamicLink(
    @SerializedName("id")
    val userId: String
) {

    /**
     * A missing or non-string id becomes an empty string.
     */
    constructor(data: Map<String, Any>): this(
        data["id"] as? String ?: ""
    )

    /**
     * Passes userId twice, once as the user and once as the following id argument.
     */
    val data: UserProfileStartData get() = UserProfileStartData(
        UserProfileStartType.NONE,
        userId,
        userId,
        PlatformType.NONE,
        null,
        null,
        null
    )

}
