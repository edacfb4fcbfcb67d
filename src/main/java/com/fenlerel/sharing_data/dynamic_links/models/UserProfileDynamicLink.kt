/*
 * Payload of a shared user profile that can be turned into UserProfileStartData.
 */
package com.fenlerel.sharing_data.dynamic_links.models

import com.fenlerel.game_domain.model.game.Platform
import com.google.gson.annotations.SerializedName

data class UserProfileDynamicLink(
    @SerializedName("id") val userId: String
) {
    /**
     * A getter, so each access builds a new object; the user id doubles as itemId, and no list,
     * game or platform is set.
     */
    val data get() = UserProfileStartData(
        type = UserProfileStartType.NONE,
        userId = userId,
        itemId = userId,
        platformType = Platform.NONE,
        listType = null,
        gameId = null,
        gameName = null
    )

    /**
     * A missing or non-string id gives an empty string.
     */
    constructor(data: Map<String, Any>): this(
        userId = data["id"] as? String ?: ""
    )
}
