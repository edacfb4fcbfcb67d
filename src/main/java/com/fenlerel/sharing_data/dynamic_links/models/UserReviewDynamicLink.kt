/*
 * Holds the fields read from a shared review link and turns them into start data that opens a user
 * profile in review mode.
 */
package com.fenlerel.sharing_data.dynamic_links.models

import com.fenlerel.game_domain.model.game.Platform
import com.google.gson.annotations.SerializedName

data class UserReviewDynamicLink(
    @SerializedName("id") val userId: String?,
    @SerializedName("rid") val ratingId: String?,
    @SerializedName("gid") val gameId: String?,
    @SerializedName("gn") val gameName: String?
) {

    /**
     * Builds from a raw key map: a missing or non-string id becomes an empty string, while the
     * other fields become null.
     */
    constructor(data: Map<String, Any>) : this(
        data["id"] as? String ?: "",
        data["rid"] as? String,
        data["gid"] as? String,
        data["gn"] as? String
    )

    /**
     * A null userId also becomes empty here, and the platform is always NONE.
     */
    fun getData() = UserProfileStartData(
        UserProfileStartType.REVIEW,
        userId ?: "",
        ratingId,
        Platform.NONE,
        null,
        gameId,
        gameName
    )
}
